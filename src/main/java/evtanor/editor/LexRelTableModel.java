/*
 * Lists the synonyms and lexical relations of one selected lexical unit as a two-column table.
 * update copies the unit's synonyms and relations into fresh lists. Synonym rows come first and
 * relation rows follow, so every relation row index is offset by the synonym count. For a
 * relation, the stored unit is compared by reference with the relation's ends to pick between
 * showing the type and target or the inverse type and source. getToLexUnitId and getLexRel map a
 * row back to the related unit's id or to the relation object.
 */
package evtanor.editor;

import evtanor.dbapi.LexRel;
import evtanor.dbapi.LexUnit;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The table model used for displaying EvtaNor lexical relations in a
 * <code>JTable</code>.
 */
public class LexRelTableModel extends AbstractTableModel {

    private String[] columnNames = { "Type", "To/From Lexical Unit"};
    private List<LexRel> lexRelList;
    private List<LexUnit> synonymList;
    /**
     * Unit whose relations are shown; it starts as a new empty LexUnit, and clear leaves it
     * unchanged.
     */
    private LexUnit lexUnit;

    public LexRelTableModel() {
        lexRelList = new ArrayList<LexRel>();
        synonymList = new ArrayList<LexUnit>();
        this.lexUnit = new LexUnit();
    }

    /**
     * Resets the data displayed in the table.
     */
    protected void clear() {
        lexRelList = new ArrayList<LexRel>();
        synonymList = new ArrayList<LexUnit>();
        fireTableDataChanged();
    }

    /**
     * Puts data into the table according to the lexical unit selected
     * by the user.
     */
    protected void update(LexUnit lexUnit) {
        this.lexUnit = lexUnit;
        // New lists are filled from the unit's collections, so later changes to those collections
        // leave the rows alone until the next update.
        lexRelList = new ArrayList<LexRel>();
        for (LexRel lexRel : lexUnit.getRelations()) {
            lexRelList.add(lexRel);
        }
        synonymList = new ArrayList<LexUnit>();
        for (LexUnit synonym : lexUnit.getSynonyms()) {
            synonymList.add(synonym);
        }
        fireTableDataChanged();
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public int getRowCount() {
        // For example, 2 synonyms and 3 relations give 5 rows: rows 0 and 1 are synonyms, and rows
        // 2 to 4 map to relations 0 to 2.
        return lexRelList.size()+synonymList.size();
    }

    @Override
    public String getColumnName(int col) {
        return columnNames[col];
    }

    public Object getValueAt(int row, int col) {
        String type = "";
        String relatedLexUnit = "";
        if (row < synonymList.size()) {
            type = "has_synonym";
            LexUnit synonym = synonymList.get(row);
            relatedLexUnit =
                    synonym.getOrthForm()+" "+synonym.getId();
        } else {
            // Subtracting the synonym count turns the table row into a relation index, so with 2
            // synonyms row 3 reads relation 1.
            LexRel lexRel = lexRelList.get(row-synonymList.size());
            // Reference comparison decides the direction. A relation whose ends are both other
            // objects leaves both cells empty.
            if (lexRel.getFromLexUnit() == lexUnit) {
                type = lexRel.getRelType().getName();
                relatedLexUnit =
                        lexRel.getToLexUnit().getOrthForm()+" "+
                        lexRel.getToLexUnit().getId();
            } else if (lexRel.getToLexUnit() == lexUnit) {
                // For an incoming relation, the inverse name is shown when it exists; otherwise
                // the row shows the direction followed by the type name in parentheses.
                String inv = lexRel.getRelType().getInverse();
                if (inv == null) {
                    type = lexRel.getRelType().getDirection() +
                           "(" + lexRel.getRelType().getName() + ")";
                } else {
                    type = inv;
                }
                relatedLexUnit =
                        lexRel.getFromLexUnit().getOrthForm()+" "+
                        lexRel.getFromLexUnit().getId();
            }
        }
        switch (col) {
            case 0:
                return type;
            case 1:
                return relatedLexUnit;
            default:
                return null;
        }
    }

    /**
     * Delivers the ID of the lexical unit related to the one selected by the
     * user in the lexical unit table.
     */
    protected int getToLexUnitId(int row) {
        if (row < synonymList.size()) {
            // synonymy relation
            return synonymList.get(row).getId();
        } else {
            // Unlike getValueAt, this treats any relation that does not start at the unit as
            // ending at it.
            LexRel lexRel = lexRelList.get(row - synonymList.size());
            if (lexRel.getFromLexUnit() == lexUnit) {
                return lexRel.getToLexUnit().getId();
            } else {
                // The current lexical unit is the target one of the relation.
                return lexRel.getFromLexUnit().getId();
            }
        }
    }

    /**
     * Delivers the <code>LexRel</code>-object displayed in the row specified.
     */
    protected LexRel getLexRel(int row) {
        // Synonym rows have no LexRel object and raise an Error instead; with 2 synonyms, row 1
        // gives 1 - 2 = -1 and fails.
        if (row - synonymList.size() >= 0) {
            return lexRelList.get(row - synonymList.size());
        } else {
            throw new Error("The selected row is no real lexical relation," +
            		" but a synonymy relation.");
        }
    }
}
