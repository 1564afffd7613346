/*
 * Shows LexUnit entities as Swing table rows and turns cell edits into entity updates. The list is
 * installed by update or emptied by clear, and each call fires a full data-changed event so the
 * view rereads every cell. getValueAt maps each column index to one getter and shows absent
 * optional strings as empty text. setValueAt first compares the edit with that displayed value,
 * then runs a per-column branch. Each branch snapshots the entity with toLogString, applies the
 * setter, passes the before and after strings to Log.log and hands the entity to
 * EvtaNor.mergeEntity. The isEditable flag gates both isCellEditable and setValueAt, so
 * setEditable(true) must be called before any edit takes effect.
 */
package evtanor.editor;

import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.LexUnit;
import evtanor.logging.Log;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Table model showing one lex unit per row in eleven fixed columns. When editing is switched on,
 * each changed cell is written into the lex unit, logged as a before/after snapshot and merged
 * through EvtaNor.mergeEntity.
 */
public class LexUnitTableModel extends AbstractTableModel {

    /**
     * Header texts indexed by column number. Its length fixes the column count, and each index
     * must line up with columnClasses and with the switch cases in getValueAt and setValueAt.
     */
    private String [] columnNames = {"Lex Unit Id", "Synset Id", "Orth Form", "Orth Var",
                                        "Old Orth Form", "Old Orth Var", "Source", "Named Entity", 
                                        "Artificial", "Style Marking", "Comment"};
    /**
     * Declared type per column, which JTable uses to pick renderers and editors. The Boolean
     * entries at indexes 7 to 9 therefore show as check boxes, and their edits arrive as Boolean
     * values, which setValueAt casts.
     */
    private Class [] columnClasses = {Integer.class, Integer.class, String.class, String.class,
                                        String.class, String.class, String.class, Boolean.class, 
                                        Boolean.class, Boolean.class, String.class};

    /**
     * Rows in display order, so row n is lexUnitList.get(n). update assigns the caller's list here
     * directly instead of copying it.
     */
    private List<LexUnit> lexUnitList = new ArrayList<LexUnit>();
    private EvtaNor evtaNor;
    /**
     * Starts false, so a new model is read-only until setEditable(true) is called.
     */
    private boolean isEditable = false;

    public LexUnitTableModel(EvtaNor evtaNor) {
        this.evtaNor = evtaNor;
    }

    protected void clear() {
        // A fresh empty list is swapped in instead of clearing the current one, so a list handed
        // in earlier through update is left untouched.
        lexUnitList = new ArrayList<LexUnit>();
        fireTableDataChanged();
    }

    protected void update(List<LexUnit> lexUnitList) {
        // The given list becomes the row source as is. The event that follows makes the table
        // reread the row count and every cell.
        this.lexUnitList = lexUnitList;
        fireTableDataChanged();
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public int getRowCount() {
        return lexUnitList.size();
    }

    @Override
    public String getColumnName(int col) {
        return columnNames[col];
    }

    @Override
    public Class getColumnClass(int col) {
        return columnClasses[col];
    }

    @Override
    public Object getValueAt(int row, int col) {
        // A row outside the list throws IndexOutOfBoundsException, as List.get does.
        LexUnit lexUnit = lexUnitList.get(row);
        switch (col) {
            case 0: {
                return lexUnit.getId();
            }
            case 1: {
                // The synset id is read through the lex unit's synset, so every row needs a
                // non-null synset.
                return lexUnit.getSynset().getId();
            }
            case 2: {
                return lexUnit.getOrthForm();
            }
            case 3: {
                // Optional text columns 3, 4, 5 and 10 turn null into an empty string. The cell
                // then shows blank, and setValueAt gets a non-null old value to call equals on.
                if (lexUnit.getOrthVar() != null) {
                    return lexUnit.getOrthVar();
                }
                else {
                    return "";
                }
            }
            case 4: {
                if (lexUnit.getOldOrthForm() != null) {
                    return lexUnit.getOldOrthForm();
                }
                else {
                    return "";
                }
            }
            case 5: {
                if (lexUnit.getOldOrthVar() != null) {
                    return lexUnit.getOldOrthVar();
                }
                else {
                    return "";
                }
            }
            case 6: {
                return lexUnit.getSource();
            }
            case 7: {
                // Flag columns 7 to 9 return autoboxed booleans, matching the Boolean class
                // declared for them.
                return lexUnit.isNamedEntity();
            }
            case 8: {
                return lexUnit.isArtificial();
            }
            case 9: {
                return lexUnit.isStyleMarking();
            }
            case 10: {
                if (lexUnit.getComment() != null) {
                    return lexUnit.getComment();
                }
                else {
                    return "";
                }
            }
            default: {
                // Only indexes past column 10 land here; the table does not ask for them because
                // getColumnCount returns eleven.
                return null;
            }
        }
    }

    @Override
    public void setValueAt(Object newValue, int row, int col) {
        // The old value comes from getValueAt, so for optional columns a stored null has already
        // become an empty string. The update runs only when editing is on and the value really
        // differs; retyping the same orth form does nothing.
        Object oldValue = getValueAt(row, col);
        if ((isEditable) && (! oldValue.equals(newValue))) {
            LexUnit lexUnit = lexUnitList.get(row);
            String oldContent = null;
            String newContent = null;
            switch (col) {
                case 2: {
                    // The orth form cannot be emptied. An empty entry leaves the entity as it was,
                    // and nothing is logged or merged.
                    if (newValue.equals("")) {
                        newValue = getValueAt(row, col);
                    }
                    else {
                        // now set the value in the entity itself and merge in the database
                        oldContent = lexUnit.toLogString();
                        lexUnit.setOrthForm(newValue.toString());
                        Log.log(lexUnit.getId(), "lex_unit_table", "orth_form", oldContent, lexUnit.toLogString());
                        EvtaNor.mergeEntity(lexUnit);
                    }
                    break;
                }
                case 3: {
                    // The snapshot is taken before the setter so the log keeps the old value.
                    // Clearing the cell stores null, matching the blank display in getValueAt.
                    // Example: changing orth var from x to empty logs "<entity>, orth var: x" and
                    // then "<entity>, orth var:".
                    oldContent = lexUnit.toLogString() + ", orth var: " + lexUnit.getOrthVar();
                    if (newValue.equals("")) {
                        lexUnit.setOrthVar(null);
                        newContent = lexUnit.toLogString() + ", orth var:";
                    }
                    else {
                        lexUnit.setOrthVar(newValue.toString());
                        newContent = lexUnit.toLogString() + ", orth var: " + lexUnit.getOrthVar();
                    }
                    Log.log(lexUnit.getId(), "lex_unit_table", "orth_var", oldContent, newContent);
                    EvtaNor.mergeEntity(lexUnit);
                    break;
                }
                case 4: {
                    // Same clear-to-null and before/after pattern as orth var, applied to the old
                    // orth form.
                    oldContent = lexUnit.toLogString() + ", old orth form: " + lexUnit.getOldOrthForm();
                    if (newValue.equals("")) {
                        lexUnit.setOldOrthForm(null);
                        newContent = lexUnit.toLogString() + ", old orth form:";
                    }
                    else {
                        lexUnit.setOldOrthForm(newValue.toString());
                        newContent = lexUnit.toLogString() + ", old orth form: " + lexUnit.getOldOrthForm();
                    }
                    Log.log(lexUnit.getId(), "lex_unit_table", "old_orth_form", oldContent, newContent);
                    EvtaNor.mergeEntity(lexUnit);
                    break;
                }
                case 5: {
                    // Same clear-to-null and before/after pattern, applied to the old orth var.
                    oldContent = lexUnit.toLogString() + ", old orth var: " + lexUnit.getOldOrthVar();
                    if (newValue.equals("")) {
                        lexUnit.setOldOrthVar(null);
                        newContent = lexUnit.toLogString() + ", old orth var:";
                    }
                    else {
                        lexUnit.setOldOrthVar(newValue.toString());
                        newContent = lexUnit.toLogString() + ", old orth var: " + lexUnit.getOldOrthVar();
                    }
                    Log.log(lexUnit.getId(), "lex_unit_table", "old_orth_var", oldContent, newContent);
                    EvtaNor.mergeEntity(lexUnit);
                    break;
                }
                case 6: {
                    // The source, like the orth form, cannot be emptied. An empty entry leaves the
                    // stored source unchanged, with no log entry and no merge.
                    if (newValue.equals("")) {
                        newValue = getValueAt(row, col);
                    }
                    else {
                        oldContent = lexUnit.toLogString() + ", source: " + lexUnit.getSource();
                        lexUnit.setSource(newValue.toString());
                        newContent = lexUnit.toLogString() + ", source: " + lexUnit.getSource();
                        Log.log(lexUnit.getId(), "lex_unit_table", "source", oldContent, newContent);
                        EvtaNor.mergeEntity(lexUnit);
                    }
                    break;
                }
                case 7: {
                    oldContent = lexUnit.toLogString() + ", named entity: " + Boolean.toString(lexUnit.isNamedEntity());
                    // The cast relies on getColumnClass reporting Boolean for this column, so the
                    // table's editor delivers a Boolean.
                    lexUnit.setNamedEntity((Boolean) newValue);
                    newContent = lexUnit.toLogString() + ", named entity: " + Boolean.toString(lexUnit.isNamedEntity());
                    Log.log(lexUnit.getId(), "lex_unit_table", "named_entity", oldContent, newContent);
                    EvtaNor.mergeEntity(lexUnit);
                    break;
                }
                case 8: {
                    oldContent = lexUnit.toLogString() + ", artificial: " + Boolean.toString(lexUnit.isArtificial());
                    // Same Boolean cast and before/after logging as the named-entity column.
                    lexUnit.setArtificial((Boolean) newValue);
                    newContent = lexUnit.toLogString() + ", artificial: " + Boolean.toString(lexUnit.isArtificial());
                    Log.log(lexUnit.getId(), "lex_unit_table", "artificial", oldContent, newContent);
                    EvtaNor.mergeEntity(lexUnit);
                    break;
                }
                case 9: {
                    oldContent = lexUnit.toLogString() + ", style marking: " + Boolean.toString(lexUnit.isStyleMarking());
                    // Same Boolean cast and before/after logging as the named-entity column.
                    lexUnit.setStyleMarking((Boolean) newValue);
                    newContent = lexUnit.toLogString() + ", style marking: " + Boolean.toString(lexUnit.isStyleMarking());
                    Log.log(lexUnit.getId(), "lex_unit_table", "style_marking", oldContent, newContent);
                    EvtaNor.mergeEntity(lexUnit);
                    break;
                }
                case 10: {
                    // The comment can be cleared to null. Both snapshots label it "old comment",
                    // and the log column name is comment.
                    oldContent = lexUnit.toLogString() + ", old comment: " + lexUnit.getComment();
                    if (newValue.equals("")) {
                        lexUnit.setComment(null);
                        newContent = lexUnit.toLogString() + ", old comment:";
                    }
                    else {
                        lexUnit.setComment(newValue.toString());
                        newContent = lexUnit.toLogString() + ", old comment: " + lexUnit.getComment();
                    }
                    Log.log(lexUnit.getId(), "lex_unit_table", "comment", oldContent, newContent);
                    EvtaNor.mergeEntity(lexUnit);
                    break;
                }
                default: {
                    // Columns 0 and 1 reach this branch and are never changed; isCellEditable
                    // already keeps the table from editing them.
                    break;
                }
            }
        }
    }

    protected LexUnit getLexUnit(int row) {
        // Returns the entity itself, not a copy, with the same index bounds as List.get.
        return lexUnitList.get(row);
    }

    protected void setEditable(boolean editable) {
        // No table event is fired here; the new flag is only consulted at the next isCellEditable
        // or setValueAt call.
        isEditable = editable;
    }

    @Override 
    public boolean isCellEditable(int row, int col) {
        if (isEditable) {
            // While editing is on, only the two id columns stay read-only; while it is off, every
            // cell is read-only.
            if ((col == 0) || (col == 1)) {
                // the id columns cannot be edited
                return false;
            }
            else {
                return true;
            }
        }
        else {
            return false;
        }
     }



}
