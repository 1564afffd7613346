package evtanor.editor;

import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.LexUnit;
import evtanor.dbapi.WiktionarySense;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * The Wiktionary panel is shown within the LexicalUnitPanel. In this panel
 * all mappings from the given sense to so called Wiktionaries are shown and can
 * be added/deleted.
 */
public class WiktionaryPanel extends javax.swing.JPanel {

    /**
     * Created at field initialisation so it exists before initComponents installs it on the table.
     */
    private WiktionaryTableModel wiktionaryTableModel = new WiktionaryTableModel();
    private TableColumnsAdjuster wiktionaryTableTCA;
    private List<WiktionarySense> wiktionarySenseList;
    EvtaNor evtaNor;
    LexUnit currentLu;
    JFrame parentFrame;
    /**
     * Only the select methods below change these flags, and only to true.
     */
    boolean wikiRowSelected = false;
    boolean lexUnitRowSelected = false;

    /** Standard WikiPaneConstructor. Creates the WikiPanel table and sets it
     * up with additional data. */
    public WiktionaryPanel() {
        initComponents();
        // Needs the table, so it can only be built after initComponents.
        wiktionaryTableTCA = new TableColumnsAdjuster(wiktionaryTable);
    }

    /** Updates the Wiktionary panel with the given lexical unit entries.
     *
     * @param l Lexical unit. */
    protected void update(LexUnit l) {
        // Kept so that add and delete can reload the same lex unit after their dialogs close.
        currentLu = l;
        // A fresh list each time; the model keeps this very list rather than a copy.
        wiktionarySenseList = new ArrayList<WiktionarySense>();
        for (WiktionarySense w : l.getWiktionarySenses()) {
            // Reloads each sense from the database first, so changes made by the dialogs show
            // instead of stale in-memory values.
            EvtaNor.getEntityManager().refresh(w);
            wiktionarySenseList.add(w);
        }
        wiktionaryTableModel.update(wiktionarySenseList);
        // Run after the model update so the widths fit the new rows.
        wiktionaryTableTCA.adjustColumns();
    }

    /** Clears the Wiktionary panel. */
    protected void clear() {
        // Only empties the table; currentLu and the selection flags keep their values.
        wiktionaryTableModel.clear();
    }

    /** Returns the JTable object of this Wiktionary panel. */
    protected JTable getWikiTable() {
        return wiktionaryTable;
    }

    /** Sets the Evtanor object needed for adding Wiktionary-mappings to the
     * database.
     * @param evtanor */
    protected void setEvtanor(EvtaNor evtanor) {
        this.evtaNor = evtanor;
        wiktionaryTableModel.setEvtanor(evtanor);
    }

    /** Sets the main EvtaNor-Editor frame needed for calling the
     * WiktionaryDialog for adding new mappings.
     * @param parent */
    protected void setParentFrame(JFrame parent) {
        this.parentFrame = parent;

    }

    /** Called when a row in the LexicalUnit Table is selected. */
    protected void setLexUnitSelected() {
        lexUnitRowSelected = true;
        addWikiButton.setEnabled(true);
    }

    /** Called when a row in the Wiki Table is selected. */
    protected void setWikiSelected() {
        wikiRowSelected = true;
        deleteWikiButton.setEnabled(true);
    }

    private WiktionarySense getSelectedWiki() {
        // Maps the view row to the model row so a sorted table still yields the sense the user
        // picked. This needs a selected row.
        int selectedWikiRow = wiktionaryTable.convertRowIndexToModel(wiktionaryTable.getSelectedRow());
        return wiktionaryTableModel.getWiki(selectedWikiRow);
    }

    /** Opens an empty Wiki-Dialog that is used to add a new mapping
     * to the currently selected lexical unit. */
    @Action
    public void addWiktionary() {
        if (lexUnitRowSelected) {
            WiktionaryDialog wikiDialog = new WiktionaryDialog(parentFrame, currentLu, evtaNor);
            // Blocks until the modal dialog closes, so the reload below sees a newly stored sense.
            // If nothing was saved, it simply reloads the same list.
            wikiDialog.setVisible(true);
            update(currentLu);
        }
    }

    /** This method is called by the Delete button below the Wiki table.
     * It calls DeleteWiktionaryDialog with the selected
     * WiktionarySense-object as a parameter. */
    @Action
    public void deleteWiktionary() {
        if (wikiRowSelected) {
            DeleteWiktionaryDialog deleteWiktionaryDialog = new DeleteWiktionaryDialog(parentFrame, getSelectedWiki(), evtaNor);
            deleteWiktionaryDialog.setVisible(true);
            deleteWiktionaryDialog.setSize(deleteWiktionaryDialog.getPreferredSize());
            deleteWiktionaryDialog.pack();
            update(currentLu);
            // The old selection may point at a removed row, so deleting again needs a fresh
            // selection.
            deleteWikiButton.setEnabled(false);
        }
    }

    private void initComponents() {

        wikipediaPanel = new JPanel();
        WiktionaryScrollPane = new JScrollPane();
        wiktionaryTable = new JTable();
        deleteWikiButton = new JButton();
        addWikiButton = new JButton();

        wikipediaPanel.setBorder(BorderFactory.createTitledBorder("Wikipedia Mapping"));
        wikipediaPanel.setName("wikipediaPanel"); // NOI18N

        GroupLayout wikipediaPanelLayout = new GroupLayout(wikipediaPanel);
        wikipediaPanel.setLayout(wikipediaPanelLayout);
        wikipediaPanelLayout.setHorizontalGroup(
            wikipediaPanelLayout.createParallelGroup(GroupLayout.LEADING).add(0, 523, Short.MAX_VALUE));
        wikipediaPanelLayout.setVerticalGroup(
            wikipediaPanelLayout.createParallelGroup(GroupLayout.LEADING).add(0, 58, Short.MAX_VALUE));

        setName("Form"); // NOI18N

        WiktionaryScrollPane.setName("WiktionaryScrollPane"); // NOI18N

        // Rows come from the shared model; update and clear refresh the table through it.
        wiktionaryTable.setModel(wiktionaryTableModel);
        wiktionaryTable.setName("wiktionaryTable"); // NOI18N
        WiktionaryScrollPane.setViewportView(wiktionaryTable);

        ActionMap actionMap = Application.getInstance(EvtaNorEditorApp.class).getContext().getActionMap(WiktionaryPanel.class, this);
        // Action names must match the @Action method names in this class.
        deleteWikiButton.setAction(actionMap.get("deleteWiktionary")); // NOI18N
        ResourceMap resourceMap = Application.getInstance(EvtaNorEditorApp.class).getContext().getResourceMap(WiktionaryPanel.class);
        deleteWikiButton.setText(resourceMap.getString("deleteWikiButton.text")); // NOI18N
        // Both buttons stay disabled until setWikiSelected or setLexUnitSelected enables them.
        deleteWikiButton.setEnabled(false);
        deleteWikiButton.setName("deleteWikiButton"); // NOI18N

        addWikiButton.setAction(actionMap.get("addWiktionary")); // NOI18N
        addWikiButton.setText(resourceMap.getString("addWikiButton.text")); // NOI18N
        addWikiButton.setEnabled(false);
        addWikiButton.setName("addWikiButton"); // NOI18N

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(addWikiButton).addPreferredGap(LayoutStyle.RELATED).add(deleteWikiButton).addContainerGap(192, Short.MAX_VALUE)).add(GroupLayout.TRAILING, WiktionaryScrollPane, GroupLayout.DEFAULT_SIZE, 561, Short.MAX_VALUE));
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(WiktionaryScrollPane, GroupLayout.PREFERRED_SIZE, 178, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.UNRELATED).add(layout.createParallelGroup(GroupLayout.BASELINE).add(addWikiButton).add(deleteWikiButton)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        getAccessibleContext().setAccessibleName(resourceMap.getString("Form.AccessibleContext.accessibleName")); // NOI18N
    }                        

    private JButton addWikiButton;
    private JButton deleteWikiButton;
    private JScrollPane WiktionaryScrollPane;
    private JPanel wikipediaPanel;
    private JTable wiktionaryTable;
}
