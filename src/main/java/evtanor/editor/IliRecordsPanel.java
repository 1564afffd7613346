/*
 * Panel that lists the interlingual-index records of the current lexical unit in a table, with
 * buttons to add and delete records. Callers pass the unit to update, which stores it and reloads
 * the table. They enable the buttons through setLexUnitSelected and setIliSelected. setEvtanor
 * must be called before adding, since addIli hands that object to the dialog. addIli and deleteIli
 * open a dialog owned by jFrame1 and call update afterwards, so the table shows the records as
 * they now stand.
 */
package evtanor.editor;

import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.InterlingualIndex;
import evtanor.dbapi.LexUnit;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

public class IliRecordsPanel extends JPanel
{

    /**
     * Backs iliTable; it is created at field initialization so that initComponents can install it.
     */
    private IliRecordsTableModel iliRecordsTableModel = new IliRecordsTableModel();
    /**
     * Refits column widths to the contents; it needs iliTable, so the constructor creates it after
     * initComponents.
     */
    private TableColumnsAdjuster iliRecordsTableTCA;
    EvtaNor evtaNor;
    LexUnit currentLu;
    /**
     * Set by the selection methods and checked by addIli and deleteIli; nothing in this class sets
     * them back to false.
     */
    boolean iliRowSelected=false;
    boolean lexUnitRowSelected=false;
    
    private JButton addButton;
    private JButton deleteButton;
    private JScrollPane iliScrollPane;
    private JTable iliTable;
    private JFrame jFrame1;

    public IliRecordsPanel()
    {
        initComponents();
        iliRecordsTableTCA = new TableColumnsAdjuster(iliTable);
    }

    /**
     * Replaces the table contents with lu's records. Each record is first refreshed through the
     * shared entity manager, so changes made by the dialogs reach the table instead of cached
     * values. The columns are then refit to the new contents.
     */
    protected void update(LexUnit lu)
    {
        currentLu=lu;
        List<InterlingualIndex> iliList = new ArrayList<>();

        for (InterlingualIndex i : lu.getIliRecords())
        {
            EvtaNor.getEntityManager().refresh(i);
            iliList.add(i);
        }

        iliRecordsTableModel.update(iliList);
        iliRecordsTableTCA.adjustColumns();
    }

    protected void clear()
    {
        iliRecordsTableModel.clear();
    }

    /**
     * Also hands the object to the table model.
     */
    protected void setEvtanor(EvtaNor evtanor)
    {
        this.evtaNor = evtanor;
        iliRecordsTableModel.setEvtanor(evtanor);
    }

    protected JTable getIliTable()
    {
        return iliTable;
    }
    
    //if lexunit row selected, enable addButton
    protected void setLexUnitSelected()
    {
        lexUnitRowSelected=true;
        addButton.setEnabled(true);
    }
    
    //if ili row selected, enable deleteButton
    protected void setIliSelected()
    {
        iliRowSelected=true;
        deleteButton.setEnabled(true);
    }
    
    /**
     * Maps the selected view row to its model row, so the right record is returned even when the
     * table's view order differs from the model's.
     */
    private InterlingualIndex getSelectedIli()
    {
        int selectedIliRow = iliTable.convertRowIndexToModel(iliTable.getSelectedRow());
        return this.iliRecordsTableModel.getIli(selectedIliRow);
    }
    
    @Action
    public void addIli()
    {
        // Does nothing until a lexical unit has been selected. Because IliDialog is modal, update
        // runs only after it closes, whether or not a record was created.
        if(lexUnitRowSelected)
        {
            evtanor.editor.IliDialog iliDialog = new evtanor.editor.IliDialog(jFrame1, currentLu, evtaNor);
            iliDialog.setVisible(true);
            update(currentLu);
        }
    }
    
    @Action
    public void deleteIli()
    {
        if(iliRowSelected)
        {
            // Passes the selected record; afterwards the delete button is disabled until
            // setIliSelected enables it again.
            evtanor.editor.DeleteIliDialog deleteIliDialog = new evtanor.editor.DeleteIliDialog(jFrame1, getSelectedIli(), evtaNor);
            deleteIliDialog.setVisible(true);
            deleteIliDialog.setSize(deleteIliDialog.getPreferredSize());
            deleteIliDialog.pack();
            update(currentLu);
            deleteButton.setEnabled(false);
        }
    }
            
    private void initComponents()
    {

        // Used here only as the owner of the dialogs this panel opens; its 400 by 300 layout is
        // set, but this code never shows it.
        jFrame1 = new JFrame();
        iliScrollPane = new JScrollPane();
        iliTable = new JTable();
        addButton = new JButton();
        deleteButton = new JButton();

        jFrame1.setName("jFrame1"); // NOI18N

        GroupLayout jFrame1Layout = new GroupLayout(jFrame1.getContentPane());
        jFrame1.getContentPane().setLayout(jFrame1Layout);
        jFrame1Layout.setHorizontalGroup(jFrame1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 400, Short.MAX_VALUE));
        jFrame1Layout.setVerticalGroup(jFrame1Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 300, Short.MAX_VALUE));

        setName("Form"); // NOI18N

        iliScrollPane.setName("iliScrollPane"); // NOI18N

        iliTable.setModel(iliRecordsTableModel);
        iliTable.setName("iliTable");
        iliScrollPane.setViewportView(iliTable);

        
        // The strings addIli and deleteIli must match the @Action method names for the buttons to
        // be bound.
        ActionMap actionMap = Application.getInstance(evtanor.editor.EvtaNorEditorApp.class).getContext().getActionMap(IliRecordsPanel.class, this);
        addButton.setAction(actionMap.get("addIli")); // NOI18N
        ResourceMap resourceMap = Application.getInstance(evtanor.editor.EvtaNorEditorApp.class).getContext().getResourceMap(IliRecordsPanel.class);
        addButton.setText(resourceMap.getString("addButton.text")); // NOI18N
        // Both buttons start disabled until the selection methods enable them.
        addButton.setEnabled(false);
        addButton.setName("addButton"); // NOI18N

        deleteButton.setAction(actionMap.get("deleteIli")); // NOI18N
        deleteButton.setText(resourceMap.getString("deleteButton.text")); // NOI18N
        deleteButton.setEnabled(false);
        deleteButton.setName("deleteButton"); // NOI18N

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(iliScrollPane, GroupLayout.DEFAULT_SIZE, 614, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addGap(18, 18, 18).addComponent(addButton).addGap(24, 24, 24).addComponent(deleteButton).addContainerGap(225, Short.MAX_VALUE)));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(iliScrollPane, GroupLayout.PREFERRED_SIZE, 207, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(addButton).addComponent(deleteButton)).addContainerGap()));
    }
}
