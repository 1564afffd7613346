/*
 * Presents a list of InterlingualIndex records as a nine-column Swing table and writes cell edits
 * back to those records. update and clear swap the whole list and fire a data-changed event so the
 * view rereads every row, and getValueAt derives each cell from the record in that row. setValueAt
 * checks the typed text for its column. For most columns it then logs the record's log string
 * before and after the change through Log.log and merges the record through EvtaNor. The synonym
 * column instead adds or deletes synonym entries, and setEvtanor must have supplied the store
 * before edits to columns 1, 2 or 6 reach its calls.
 */
package evtanor.editor;

import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.IliPwn20Synonym;
import evtanor.dbapi.InterlingualIndex;
import evtanor.logging.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Implementation of the table model used for presenting EvtaNor ILI records in
 * a <code>JTable</code>.
 */
public class IliRecordsTableModel extends AbstractTableModel {

    /**
     * Column headers, whose positions must match the case numbers in getValueAt and setValueAt;
     * the array length also sets the column count.
     */
    private String[] columnNames =
        {"ILI id", "LexUnit id", "Relation", "English equivalent",
         "PWN 2.0 id", "PWN 3.0 id", "PWN 2.0 synonyms", "PWN 2.0 paraphrase",
         "Source"};
    /**
     * One record per row. update stores the caller's list itself, so later changes the caller
     * makes to that list alter the rows without any table event.
     */
    private List<InterlingualIndex> iliList;
    /**
     * Store used for lookups and deletions while editing; it stays null until setEvtanor is
     * called.
     */
    private EvtaNor evtaNor;

    public IliRecordsTableModel() {
        iliList = new ArrayList<InterlingualIndex>();
    }

    public void setEvtanor(EvtaNor evtanor) {
        evtaNor = evtanor;
    }

    /**
     * Resets the data displayed in the table.
     */
    protected void clear() {
        iliList = new ArrayList<InterlingualIndex>();
        fireTableDataChanged();
    }

    /**
     * Puts data into the table.
     */
    protected void update(List<InterlingualIndex> iliList) {
        this.iliList = iliList;
        fireTableDataChanged();
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public int getRowCount() {
        return iliList.size();
    }

    @Override
    public String getColumnName(int col) {
        return columnNames[col];
    }

    public Object getValueAt(int row, int col) {
        // A row index past the end of the list throws IndexOutOfBoundsException from List.get.
        InterlingualIndex iliRecord = iliList.get(row);
        switch (col) {
            case 0:
                return iliRecord.getId();
            case 1:
                return iliRecord.getLexUnit().getId();
            case 2:
                return iliRecord.getEuroWordNetRel().getName();
            case 3:
                return iliRecord.getPwnWord();
            case 4:
                return iliRecord.getPwn20Id();
            case 5:
                return iliRecord.getPwn30Id();
            case 6:
                // Joins the synonym names with "; " and then cuts the trailing separator, so "car"
                // and "auto" give "car; auto; " and then "car; auto". With no synonyms the string
                // stays empty and the substring is skipped.
                String out = "";
                for (IliPwn20Synonym syn : iliRecord.getPwn20Synonyms()) {
                    out += syn.getPwn20Synonym() + "; ";
                }
                if (out.length() > 1) {  // remove the final separator
                    out = out.substring(0, out.length()-2);
                }
                return out;
            case 7:
                return iliRecord.getPwn20Paraphrase();
            case 8:
                return iliRecord.getSource();
            default:
                // Any column outside 0 to 8 shows nothing.
                return null;
        }
    }

    public void setValueAt(Object newValue, int row, int col) {
        // Input equal to the displayed value is ignored, so leaving a cell unchanged writes no log
        // entry and does no merge.
        if (!newValue.equals(getValueAt(row, col))) {
            InterlingualIndex ili = iliList.get(row);
            // Receives the record's log string from before the change, so Log.log can store both
            // the old and the new state.
            String oldContent = null;
            // Whitespace around the typed text is removed before any check.
            String newValueString = newValue.toString().trim();
            switch(col) {
                case 1: // LexUnit Id
                    // Accepts only digits within the int range that name an existing lexical
                    // unit; anything else is dropped silently.
                    if (newValueString.matches("\\d{1,10}") && Long.parseLong(newValueString) <= Integer.MAX_VALUE
                            && evtaNor.getLexUnitByID(
                            Integer.valueOf(newValueString)) != null) {
                        oldContent = ili.toLogString();
                        ili.setLexUnit(evtaNor.getLexUnitByID(
                                Integer.valueOf(newValueString)));
                        Log.log(ili.getId(), "ili_table", "gn_lex_unit_id",
                                oldContent, ili.toLogString());
                        EvtaNor.mergeEntity(ili);
                    }
                    break;

                case 2: // EWN relation
                    // Only relation names known to EvtaNor are accepted.
                    if (evtaNor.getEwnRelationStrings().contains(newValueString)) {
                        oldContent = ili.toLogString();
                        // The relation object is fetched by the same name that the check above
                        // matched.
                        ili.setEuroWordNetRel(
                                evtaNor.getEwnRelationByName(newValueString));
                        Log.log(ili.getId(), "ili_table", "ewn_relation",
                                oldContent, ili.toLogString());
                        EvtaNor.mergeEntity(ili);
                    }
                    break;

                case 3: // PWN_word
                    oldContent = ili.toLogString();
                    // An empty entry clears the English equivalent only when that word also
                    // appears among the PWN 2.0 synonyms. For example, pwnWord "dog" with synonyms
                    // "dog" and "hound" becomes null. Otherwise the break leaves the record
                    // unchanged and unlogged.
                    if (newValueString.length() == 0) {
                        if (ili.getPwn20SynonymStrings().contains(
                                ili.getPwnWord())) {
                            ili.setPwnWord(null);
                        } else {
                            break;
                        }
                    } else {
                        // Any non-empty text is stored without further checks.
                        ili.setPwnWord(newValueString);
                    }
                    Log.log(ili.getId(), "ili_table", "pwn_word",
                            oldContent, ili.toLogString());
                    EvtaNor.mergeEntity(ili);
                    break;

                case 4: // PWN 2.0 id
                    // Needs exactly 16 characters. The prefix takes 6 of them and leaves 10 for
                    // the rest; any other input is dropped without notice.
                    if (newValueString.length() == 16
                            && newValueString.startsWith("ENG20-")) {
                        oldContent = ili.toLogString();
                        ili.setPwn20Id(newValueString);
                        Log.log(ili.getId(), "ili_table", "pwn20_id",
                                oldContent, ili.toLogString());
                        EvtaNor.mergeEntity(ili);
                    }
                    break;

                case 5: // PWN 3.0 id
                    // The same 16-character rule as column 4, with the 3.0 prefix instead.
                    if (newValueString.length() == 16
                            && newValueString.startsWith("ENG30-")) {
                        oldContent = ili.toLogString();
                        ili.setPwn30Id(newValueString);
                        Log.log(ili.getId(), "ili_table", "pwn30_id",
                                oldContent, ili.toLogString());
                        EvtaNor.mergeEntity(ili);
                    }
                    break;

                case 6: // PWN 2.0 synonyms
                    // Empty input is skipped only while there is no English equivalent. Otherwise
                    // splitting "" gives a one-element array holding "", so every stored synonym
                    // lands in toDelete and is removed.
                    if (newValueString.length() == 0
                            && ili.getPwnWord() == null) {
                        break;
                    }
                    // Splits on semicolons or commas together with any surrounding spaces, so
                    // "dog; hound, cur" gives "dog", "hound" and "cur".
                    String[] syns = newValueString.split("\\s*[;,]\\s*");
                    for (String syn : syns) {
                        // Only a typed name equal to the English equivalent is added, and only
                        // when it is not stored yet; other new names in the list are not added
                        // here.
                        if (syn.equals(ili.getPwnWord())
                                && !ili.getPwn20SynonymStrings().contains(syn)) {
                            ili.addPwn20Synonym(syn);
                        }
                    }
                    // The copy lets removeAll change only this working list, which ends up holding
                    // the stored names absent from the typed ones.
                    List<String> toDelete =
                            new ArrayList<String>(ili.getPwn20SynonymStrings());
                    // Every stored synonym missing from the typed list is deleted through
                    // EvtaNor; this column writes no log entry and does not merge the record.
                    toDelete.removeAll(Arrays.asList(syns));
                    for (String synToDelete : toDelete) {
                        // Each deletion first looks up the synonym entity by its name and by this
                        // record.
                        evtaNor.deleteIliPwn20Synonym(
                                evtaNor.getIliPwn20SynonymByNameAndIliId(
                                        synToDelete, ili));
                    }
                    break;

                case 8: // source
                    // The old state is read before the empty check; on empty input the break skips
                    // both the log entry and the merge.
                    oldContent = ili.toLogString();
                    if (newValueString.length() == 0) {
                        // the "source" field should not be changed to empty
                        break;
                    } else {
                        ili.setSource(newValueString);
                    }
                    Log.log(ili.getId(), "ili_table", "source",
                            oldContent, ili.toLogString());
                    EvtaNor.mergeEntity(ili);
                    break;

                default:
                    // Columns 0 and 7 are never written; isCellEditable also keeps them read-only.
                    break;
            }
        }
    }

    /**
     * Delivers the ILI record displayed in the row specified.
     */
    protected InterlingualIndex getIli(int row) {
        // Returns the stored record itself, so changes made through it alter what the row shows.
        return iliList.get(row);
    }

    public boolean isCellEditable(int row, int col) {
        // Only the ILI id and the PWN 2.0 paraphrase are read-only; the synonym column, though
        // computed, accepts edits.
        return col != 0 && col != 7;
    }
}
