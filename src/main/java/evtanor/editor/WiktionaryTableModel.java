package evtanor.editor;

import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.WiktionarySense;
import evtanor.logging.Log;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Table model for the Wiktionary entries of the {@code WiktionaryTable} in the {@code WiktionaryPanel}.
 */
public class WiktionaryTableModel extends AbstractTableModel {

    /**
     * Names and classes are parallel arrays, indexed like the switch in getValueAt; getColumnCount
     * follows the names.
     */
    private String[] columnNames = new String[]{"Id", "Lex Unit Id", "Orth Form", "WKN Id", "WKN Sense Id",
        "WKN Paraphrase", "edited"
    };
    /**
     * JTable picks renderers and editors by these classes. Boolean gives a checkbox; Integer gives
     * a number editor that hands setValueAt an Integer, or null for a cleared cell, which the
     * null and equals checks and the Boolean cast rely on.
     */
    private Class[] columnClasses = new Class[]{Integer.class, Integer.class, String.class, Integer.class, Integer.class,
        String.class, Boolean.class
    };
    private List<WiktionarySense> wiktionarySenseList = new ArrayList<WiktionarySense>();
    private EvtaNor evtaNor;

    /** Sets the {@code evtaNor} object.
     * @param evtaNor */
    public void setEvtanor(EvtaNor evtaNor) {
        this.evtaNor = evtaNor;
    }

    @Override
    public int getRowCount() {
        return wiktionarySenseList.size();
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

     @Override
    public Class getColumnClass(int col) {
        return columnClasses[col];
    }

    /** Clears the {@code WiktionaryTable}. */
    protected void clear() {
        // A new list instead of clearing the old one, because the old one may be the panel's list
        // passed to update.
        wiktionarySenseList = new ArrayList<WiktionarySense>();
        fireTableDataChanged();
    }

    /** Sets a list of {@code WiktionarySense} objects and updates the table.
     * @param wiktionarySenseList */
    protected void update(List<WiktionarySense> wiktionarySenseList) {
        // Holds the given list, not a copy.
        this.wiktionarySenseList = wiktionarySenseList;
        fireTableDataChanged();
    }

    @Override
    public String getColumnName(int col) {
        return columnNames[col];
    }

    @Override
    public Object getValueAt(int row, int col) {
        WiktionarySense wiktionarySense = wiktionarySenseList.get(row);
        switch (col) {
            case 0:
                return wiktionarySense.getId();
            case 1:
                return wiktionarySense.getLexUnit().getId();
            case 2:
                return wiktionarySense.getLexUnit().getOrthForm();
            case 3:
                return wiktionarySense.getWiktionaryWordEntryId();
            case 4:
                return wiktionarySense.getWiktionarySenseId();
            case 5:
                return wiktionarySense.getWiktionaryGloss();
            case 6:
                return wiktionarySense.getWiktionaryGlossEdited();
            default:
                return null;
        }
    }
    
    @Override
    public void setValueAt(Object newValue, int row, int col) {
        // Unchanged values are skipped, so re-committing a cell writes no log entry and merges
        // nothing. A cleared number cell (null) is skipped too: the columns take no empty value.
        if (newValue != null && !(newValue.equals(getValueAt(row, col)))) {
        WiktionarySense wiki = wiktionarySenseList.get(row);
        String oldContent = null;
        String newContent = null;
        switch (col) {
            case 1:
                // An id with no lex unit is ignored: nothing changes and nothing is logged.
                if (evtaNor.getLexUnitByID(Integer.valueOf(newValue.toString())) != null) {
                // Old text is taken before the setter and new text after, so the log holds both
                // states. Each case names its own column.
                oldContent = "lexUnit id: " + wiki.getLexUnit().getId() + ", " + wiki.toLogString();
                wiki.setLexUnit(evtaNor.getLexUnitByID(Integer.valueOf(newValue.toString())));
                newContent = "lexUnit id: " + wiki.getLexUnit().getId() + ", " + wiki.toLogString();
                Log.log(wiki.getId(), "wkn_sense_table", "gn_lex_unit_id", oldContent, newContent);
                // Logged first, then written back through mergeEntity.
                EvtaNor.mergeEntity(wiki);
                }
                break;
            case 3:
                oldContent = "wiktionary id: " + wiki.getWiktionaryWordEntryId() + ", " + wiki.toLogString();
                wiki.setWiktionaryWordEntryId(Integer.valueOf(newValue.toString()));
                newContent = "wiktionary id: " + wiki.getWiktionaryWordEntryId() + ", " + wiki.toLogString();
                Log.log(wiki.getId(), "wkn_sense_table", "wkn_word_entry_id", oldContent, newContent);
                EvtaNor.mergeEntity(wiki);
                break;
            case 4:
                oldContent = "sense id: " + wiki.getWiktionarySenseId() + ", " + wiki.toLogString();
                wiki.setWiktionarySenseId(Integer.valueOf(newValue.toString()));
                newContent = "sense id: " + wiki.getWiktionarySenseId() + ", " + wiki.toLogString();
                Log.log(wiki.getId(), "wkn_sense_table", "wkn_sense_id", oldContent, newContent);
                EvtaNor.mergeEntity(wiki);
                break;
            case 5:
                oldContent = wiki.toLogString();
                wiki.setWiktionaryGloss(newValue.toString());
                newContent = wiki.toLogString();
                Log.log(wiki.getId(), "wkn_sense_table", "wkn_gloss", oldContent, newContent);
                EvtaNor.mergeEntity(wiki); 
                break;   
            case 6:
                oldContent = "edited: " + wiki.getWiktionaryGlossEdited() + ", " + wiki.toLogString();
                // The cast holds because column 6 is declared Boolean.
                wiki.setWiktionaryGlossEdited((Boolean) newValue);
                newContent = "edited: " + wiki.getWiktionaryGlossEdited() + ", " + wiki.toLogString();
                Log.log(wiki.getId(), "wkn_sense_table", "wkn_gloss_edited", oldContent, newContent);
                EvtaNor.mergeEntity(wiki);
                break; 
        }
        }
    }

    /** Returns the {@code WiktionarySense} for a particular row of the {@code WiktionaryTable}.
     * @param row
     * @return WiktionarySense */
    protected WiktionarySense getWiki(int row) {
        return wiktionarySenseList.get(row);
    }
    
    @Override
    public boolean isCellEditable(int row, int col) {
        // Id and Orth Form are read-only, which is why setValueAt has no case 0 or 2.
        return (!((col == 0) || (col == 2)));
    }
}
