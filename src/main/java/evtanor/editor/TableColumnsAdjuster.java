package evtanor.editor;

import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Sets the preferred widths of the columns of a <code>JTable</code> to the widths
 * of their headers and contents.
 */
public class TableColumnsAdjuster {

    private JTable table;
    /** Column indices to adjust; null adjusts every column. */
    private List<Integer> columnsToAdjust;

    public TableColumnsAdjuster(JTable table) {
        this.table = table;
    }

    /**
     * Restricts adjustColumns to the given columns.
     */
    public void setColumnsToAdjust(List<Integer> columnsToAdjust) {
        this.columnsToAdjust = columnsToAdjust;
    }

    /**
     * Sets each column to be adjusted to the widest of its header and cells.
     */
    public void adjustColumns() {
        for (int column = 0; column < table.getColumnCount(); column++) {
            if (columnsToAdjust == null || columnsToAdjust.contains(column)) {
                TableColumn tableColumn = table.getColumnModel().getColumn(column);
                TableCellRenderer headerRenderer = tableColumn.getHeaderRenderer();
                if (headerRenderer == null) {
                    headerRenderer = table.getTableHeader().getDefaultRenderer();
                }
                int width = headerRenderer.getTableCellRendererComponent(table,
                        tableColumn.getHeaderValue(), false, false, -1, column).getPreferredSize().width;
                for (int row = 0; row < table.getRowCount(); row++) {
                    width = Math.max(width, table.prepareRenderer(table.getCellRenderer(row, column),
                            row, column).getPreferredSize().width);
                }
                tableColumn.setPreferredWidth(width + table.getIntercellSpacing().width);
            }
        }
    }
}
