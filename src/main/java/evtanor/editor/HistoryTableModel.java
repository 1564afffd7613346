/*
 * Presents a list of Log entries as a six-column Swing table: modifier, formatted time, object
 * type with id, modification type, new value and old value. update swaps in a new list and
 * notifies listeners so an attached sorter and view refresh. getValueAt reads each cell on demand
 * and refreshes the entity through the entity manager when its modifier is null.
 */
package evtanor.editor;

import evtanor.dbapi.EvtaNor;
import evtanor.logging.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Table model that lists log entries of modifications.
 */
public class HistoryTableModel extends AbstractTableModel {

    private String[] columnNames = {"Modifier","Modification Time", "Modified Object", "Modification Type", "New Content", "Old Content"};
    /**
     * Starts empty, so the table has no rows before the first update.
     */
    private List<Log> logList = new ArrayList<Log>();
    /**
     * "HH" gives hours 0 to 23, so a change at 00:30 shows as 00:30 of that day.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd', 'HH:mm");

    /**
     * Stores the given list as is and tells listeners that all data changed, which makes an
     * attached sorter filter the rows again.
     */
    protected void update(List<Log> logList) {
        this.logList = logList;
        fireTableDataChanged();
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public int getRowCount() {
        return logList.size();
    }

    @Override
    public String getColumnName(int col) {
        return columnNames[col];
    }

    @Override
    public Object getValueAt(int row, int col) {
        Log logEntry = logList.get(row);
        // reload the entry from the database when its modifier is missing
        if (logEntry.getModifier() == null) {
            EvtaNor.getEntityManager().refresh(logEntry);
        }
        switch (col) {
            case 0:
                return logEntry.getModifier();
            case 1:
                return dateFormat.format(logEntry.getModTime());
            case 2:
                // Joins the object type and id with a space; HistoryFrame's row filter matches the
                // start of this text.
                return logEntry.getModifiedCell().getModifiedObjectType() + " " + logEntry.getModifiedObjectId();
            case 3:
                return logEntry.getModificationType();
            case 4:
                // A null value shows as an empty string instead of null.
                if (logEntry.getNewValue() == null) {
                    return "";
                } else {
                    return logEntry.getNewValue();
                }
            case 5:
                if (logEntry.getOldValue() == null) {
                    return "";
                } else {
                    return logEntry.getOldValue();
                }
            default:
                return null;
        }
    }

    protected Log getLog(int row) {
        return logList.get(row);
    }
}
