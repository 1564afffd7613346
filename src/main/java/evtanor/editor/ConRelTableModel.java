package evtanor.editor;

import evtanor.dbapi.ConRel;
import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.Synset;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The table model used for displaying the EvtaNor conceptual relations of a
 * synset in a <code>JTable</code>.
 */
public class ConRelTableModel extends AbstractTableModel {

    private String[] columnNames = { "Type", "To/From Synset", "Synset ID" };
    /**
     * Each row is an Object[4] {relation name, orth forms of the other synset, id of the other
     * synset, con_rel id}, as built by EvtaNorEditorView.refreshConRelTable.
     */
    private List<Object> conRelList;
    private EvtaNor evtaNor;

    public ConRelTableModel() {
        conRelList = new ArrayList<Object>();
    }

    /**
     * Resets the data displayed in the table.
     */
    protected void clear() {
        conRelList = new ArrayList<Object>();
        fireTableDataChanged();
    }

    /**
     * Puts the given relation rows into the table.
     */
    protected void update(List<Object> conRels, EvtaNor evtaNor) {
        this.conRelList = conRels;
        this.evtaNor = evtaNor;
        fireTableDataChanged();
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public int getRowCount() {
        return conRelList.size();
    }

    @Override
    public String getColumnName(int col) {
        return columnNames[col];
    }

    public Object getValueAt(int row, int col) {
        return ((Object[]) conRelList.get(row))[col];
    }

    /**
     * Delivers the <code>ConRel</code>-object displayed in the row specified.
     */
    protected ConRel getConRel(int row) {
        return EvtaNor.getEntityManager().find(ConRel.class, ((Object[]) conRelList.get(row))[3]);
    }

    /**
     * Delivers the ID of the synset related to the one selected by the user in
     * the synset table.
     */
    protected int getToSynsetId(int row) {
        return (Integer) ((Object[]) conRelList.get(row))[2];
    }

    /**
     * Delivers the synset related to the one selected by the user in the
     * synset table.
     */
    protected Synset getToSynset(int row) {
        return evtaNor.getSynsetByID(getToSynsetId(row));
    }
}
