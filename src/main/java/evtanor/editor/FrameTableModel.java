package evtanor.editor;

import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.Frame;
import evtanor.dbapi.FrameType;
import evtanor.logging.Log;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Table model over a list of frames. Edits to the frame-type column are written to the database
 * at once, each with a log entry.
 */
public class FrameTableModel extends AbstractTableModel {

    private String[] columnNames = {"Frame Id", "Frame Type                                                   "};
    private List<Frame> frameList = new ArrayList<Frame>();
    private EvtaNor evtaNor;

    /** Creates a new instance of the FrameTableModel class
     * @param evtaNor the EvtaNor API to retrieve the data from
     */
    public FrameTableModel(EvtaNor evtaNor) {
        super();
        this.evtaNor = evtaNor;
    }

    /** Empties the frame list
     */
    protected void clear() {
        this.frameList = new ArrayList<Frame>();
        this.fireTableDataChanged();
    }

    /** Updates the frame list
     * @param frameList the updated frame list
     */
    protected void update(List<Frame> frameList) {
        this.frameList = frameList;
        this.fireTableDataChanged();
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public int getRowCount() {
        return frameList.size();
    }

    @Override
    public String getColumnName(int col) {
        return columnNames[col];
    }

    @Override
    public Object getValueAt(int row, int col) {
        Frame frame = frameList.get(row);
        switch (col) {
            case (0) : return frame.getId();
            case (1) : return frame.getData();
            default: return null;
        }
    }

    /** Changes the frame type in the specified row to its new value, if that value is a known
     * frame type. Any other value leaves the frame unchanged and is not logged.
     *
     * @param newValue the new value
     * @param row the row
     * @param col the column
     */
    @Override
    public void setValueAt(Object newValue, int row, int col) {
        if (col == 1 && !getValueAt(row, col).equals(newValue)
                && this.evtaNor.getFrameTypeStrings().contains(newValue)) {
            changeFrameType(frameList.get(row), newValue);
        }
    }

    /** Gives a frame the frame type with the given frame string, logs the change and merges the
     * frame. Also used by FrameDialog.
     *
     * @param frame the frame
     * @param frameString the frame string of a known frame type
     */
    static void changeFrameType(Frame frame, Object frameString) {
        String oldContent = frame.toLogString();
        frame.setFrameType((FrameType)EvtaNor.getEntityManager().
                createNamedQuery("FrameType.findByFrame").setParameter(
                "frame", frameString).getSingleResult());
        Log.log(frame.getId(), "frame_table", "frame_type_id",
                oldContent, frame.toLogString());
        EvtaNor.mergeEntity(frame);
    }

    /** Returns the frame at the specified row
     * @param row the row
     * @return the frame at the specified row
     */
    protected Frame getFrame(int row) {
        return this.frameList.get(row);
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        // The id column is read-only.
        return col == 1;
    }
}
