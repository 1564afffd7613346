/*
 * Presents a list of examples as a three-column table of id, text and frame type. update and clear
 * replace the whole list and tell the table to redraw. Edits to the text and frame-type columns
 * are applied to the example entity, logged with before and after snapshots, and merged into the
 * database.
 */
package evtanor.editor;

import evtanor.dbapi.Example;
import evtanor.dbapi.FrameType;
import evtanor.dbapi.EvtaNor;
import evtanor.logging.Log;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class ExampleTableModel extends AbstractTableModel {

    private String[] columnNames = {"Example Id", "Text                                                                                                                     "
                , "Frame Type                                                   "};
    /**
     * Empty at first, so the table shows no rows until update is called.
     */
    private List<Example> exampleList = new ArrayList<Example>();
    private EvtaNor evtaNor;

    /** Creates a new instance of the ExampleTableModel class
     * @param evtaNor the EvtaNor API to retrieve the data from
     */
    public ExampleTableModel(EvtaNor evtaNor) {
        super();
        this.evtaNor = evtaNor;
    }

    /** Empties the the example list
     */
    protected void clear() {
        // A new list replaces the old one rather than clearing it, because the old one may be a
        // list passed to update.
        this.exampleList = new ArrayList<Example>();
        this.fireTableDataChanged();
    }

    /** Updates the example list
     * @param exampleList the updated example list
     */
    protected void update(List<Example> exampleList) {
        // The given list is kept as is, not copied.
        this.exampleList = exampleList;
        this.fireTableDataChanged();
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public int getRowCount() {
        return exampleList.size();
    }

    @Override
    public String getColumnName(int col) {
        return columnNames[col];
    }

    @Override
    public Object getValueAt(int row, int col) {
        Example example = exampleList.get(row);
        switch (col) {
            case (0) : return example.getId();
            case (1) : return example.getText();
            // An example without a frame type shows an empty string, the same value setValueAt
            // accepts as removing the frame type.
            case (2) : if (example.getFrameType() != null) {
                           return example.getFrameType().getFrame();
                       } else {
                           return "";
                       }
            default: return null;
        }
    }

    /** Changes the specified field in the specified row to its new (selected) value
     *
     * @param newValue the new value
     * @param row the row
     * @param col the column
     */
    @Override
    public void setValueAt(Object newValue, int row, int col) {
        // Nothing happens when the new value equals the one shown.
        Object oldValue = getValueAt(row, col);
        if (!oldValue.equals(newValue)){
            // Text edits are accepted only when non-empty.
            if (col == 1 && !newValue.equals("")) {
                Example example = exampleList.get(row);
                String oldContent = example.toLogString();
                example.setText(newValue.toString());
                Log.log(example.getId(), "example_table", "text", oldContent,
                        example.toLogString());
                EvtaNor.mergeEntity(example);
            } else if(col == 2 && this.evtaNor.getFrameTypeStrings().
                    contains(newValue)) {
                // A frame-type edit is accepted only for a frame string the database knows,
                // resolved through the same named query the dialog uses.
                Example example = exampleList.get(row);
                String oldContent = example.toLogString();
                example.setFrameType((FrameType)this.evtaNor.getEntityManager().
                        createNamedQuery("FrameType.findByFrame").setParameter(
                        "frame", newValue).getSingleResult());
                Log.log(example.getId(), "example_table", "frame_type_id",
                        oldContent, example.toLogString());
                EvtaNor.mergeEntity(example);
            } else if(col == 2 && newValue.equals("")) {
                // An empty frame-type entry removes the frame type.
                Example example = exampleList.get(row);
                String oldContent = example.toLogString();
                example.setFrameType(null);
                Log.log(example.getId(), "example_table", "frame_type_id",
                        oldContent, example.toLogString());
                EvtaNor.mergeEntity(example);
            } else {
                // Any other value, such as empty text or an unknown frame, leaves the entity
                // unchanged, and getValueAt keeps returning the stored value.
                newValue = getValueAt(row, col);
            }
        }
    }

    /** Returns the example at the specified row
     * @param row the row
     * @return the example at the specified row
     */
    protected Example getExample(int row) {
        return this.exampleList.get(row);
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        // The id column is read-only; the text and frame-type columns can be edited.
        if (col == 0) {
            return false;
        }
        return true;
    }
}
