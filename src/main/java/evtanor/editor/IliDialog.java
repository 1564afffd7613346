/*
 * Modal dialog that collects the fields of one new interlingual-index record for a given lexical
 * unit. When saved, it asks the EvtaNor object to create the record, reads it back by the returned
 * id, logs it and closes. initComponents builds the widgets and binds the three buttons to the
 * @Action methods by name. The constructor then overwrites the initial field values and installs
 * the listeners. Every text edit and every combo box action reruns isIliSaveable, which enables or
 * disables the save button, and saveChanges runs the same check again before writing. Because the
 * dialog is modal, a caller's setVisible(true) returns only after the dialog is disposed.
 */
package evtanor.editor;

import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.InterlingualIndex;
import evtanor.dbapi.LexUnit;
import evtanor.logging.Log;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

public class IliDialog extends JDialog
{
    /**
     * Creates the record and reads it back by id; lexUnit is the unit that the new record is
     * attached to.
     */
    private EvtaNor evtaNor;
    private LexUnit lexUnit;

    /**
     * Built from the relation strings supplied by evtaNor; it replaces the placeholder model that
     * initComponents installs in the combo box.
     */
    private evtanor.editor.ComboBoxListModel ewnRelationListModel;

    private JButton closeButton;
    private JLabel englishWordLabel;
    private JTextField englishWordTextField;
    private JComboBox ewnRelationComboBox;
    private JLabel idContentLabel;
    private JLabel idLabel;
    private JLabel jLabel1;
    private JPanel propertiesPanel;
    private JLabel pwn20idLabel;
    private JTextField pwn20idTextField;
    private JLabel pwn30idLabel;
    private JTextField pwn30idTextField;
    private JTextField pwnPosTextField;
    private JLabel pwnSenseLabel;
    private JLabel relationLabel;
    private JButton resetButton;
    private JButton saveChangesButton;
    private JLabel sourceLabel;
    private JTextField sourceTextField;

    public IliDialog(Frame parent, LexUnit lexUnit, EvtaNor evtaNor)
    {
        // The true argument makes the dialog modal, so the caller blocks inside setVisible(true)
        // until the dialog is disposed.
        super(parent, true);

        this.evtaNor = evtaNor;
        this.lexUnit = lexUnit;

        // Only built here; it is installed further down, once initComponents has created the combo
        // box.
        ewnRelationListModel = new evtanor.editor.ComboBoxListModel(evtaNor.getEwnRelationStrings());

        // Must run before any field access below, since it creates every component.
        initComponents();

        // These values overwrite the text the resource map put into the fields; the id is only
        // known once addIliRecord returns it.
        idContentLabel.setText("<automatically assigned>");
        englishWordTextField.setText("");
        ewnRelationComboBox.setModel(ewnRelationListModel);
        pwnPosTextField.setText("");
        // A value of 0 fails the isIliSaveable check, so at least one of these two fields must be
        // changed to a positive number before saving.
        pwn20idTextField.setText("00000000");
        pwn30idTextField.setText("00000000");
        sourceTextField.setText("");

        // Replaces the label and tooltip that initComponents read from the resource map.
        saveChangesButton.setText("Create Ili Record");
        saveChangesButton.setToolTipText("Create this ili record and add it to the specified lexical unit");
        // Listeners are attached last, so the setText calls above do not trigger isIliSaveable,
        // and the save button stays disabled as initComponents left it.
        addListeners();
    }

    /**
     * Attaches one shared document listener to all five text fields and an action listener to the
     * relation combo box, so any edit reevaluates isIliSaveable. The return value is ignored here;
     * only the effect on the save button matters.
     */
    private void addListeners()
    {
        DocumentListener documentListener = new DocumentListener()
        {
            @Override
            public void insertUpdate(DocumentEvent event)
            {
                isIliSaveable();
            }

            @Override
            public void removeUpdate(DocumentEvent event)
            {
                isIliSaveable();
            }

            @Override
            public void changedUpdate(DocumentEvent event)
            {
                isIliSaveable();
            }
        };

        englishWordTextField.getDocument().addDocumentListener(documentListener);
        pwnPosTextField.getDocument().addDocumentListener(documentListener);
        pwn20idTextField.getDocument().addDocumentListener(documentListener);
        pwn30idTextField.getDocument().addDocumentListener(documentListener);
        sourceTextField.getDocument().addDocumentListener(documentListener);
        
        // The relation is not one of the checked fields, so selecting a relation only refreshes
        // the button state.
        ewnRelationComboBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                isIliSaveable();
            }
        });
    }

    /**
     * Validates the form, sets the save button's enabled state to match and returns the same
     * result. The part of speech must be exactly one of a, v, n or r. At least one of the two ids
     * must be all digits, at most eight characters long and at least 1. The English word and
     * source must be nonempty. Example: pos "n", pwn20id "00000000", pwn30id "00012345", word and
     * source filled gives true, since 00012345 parses to 12345. With both ids at "00000000" it
     * gives false.
     */
    private boolean isIliSaveable()
    {
        String engWord = englishWordTextField.getText();
        String pwnPos = pwnPosTextField.getText();
        String pwn20id = pwn20idTextField.getText();
        String pwn30id = pwn30idTextField.getText();
        String source = sourceTextField.getText();

        // length is checked before parsing so that overlong digit strings cannot overflow Integer
        if(pwnPos.matches("[avnr]") &&
           ((pwn20id.matches("\\d+$") && pwn20id.length()<=8 && Integer.valueOf(pwn20id)>=1) ||
            (pwn30id.matches("\\d+$") && pwn30id.length()<=8 && Integer.valueOf(pwn30id)>=1)) &&
            !engWord.equals("") &&
            !source.equals(""))
        {
            // Only one id has to pass, so the other may still be empty or non-numeric; saveChanges
            // passes it on exactly as typed.
            saveChangesButton.setEnabled(true);
            return true;
        }
        else
        {
            saveChangesButton.setEnabled(false);
            return false;
        }
    }


    /**
     * Saves the new ili record to the database
     */
    @Action
    public void saveChanges()
    {
        String pwn20id = pwn20idTextField.getText();
        String pwn30id = pwn30idTextField.getText();
        String pwnPos = pwnPosTextField.getText();
        
        // The check runs again here so that nothing is written unless the form is valid at the
        // moment of the call; otherwise the dialog stays open and nothing changes.
        if(isIliSaveable())
        {
            // Creates the record attached to lexUnit and returns its new id. The relation is
            // passed as the selected item's string form, and both id strings are passed as typed,
            // leading zeros included.
            int newIliId = evtaNor.addIliRecord(lexUnit, 
                    englishWordTextField.getText(),
                    ewnRelationComboBox.getSelectedItem().toString(),
                    pwnPos,pwn20id,pwn30id,
                    sourceTextField.getText());

            // Reads the stored record back by that id, so the log entry reflects what
            // getIliRecordByID returns rather than the form's text.
            InterlingualIndex newIliRecord = evtaNor.getIliRecordByID(newIliId);

            // Logged against the new id with the literal arguments ili_table and all, a null
            // fourth argument, and the record's toLogString text.
            Log.log(newIliId, "ili_table", "all", null, newIliRecord.toLogString() );
            // Closing ends the modal setVisible call in the caller; IliRecordsPanel.addIli relies
            // on this to reload its table right afterwards.
            closeDialog();
        }
    }

    /**
     * resets the values in the dialog
     */
    @Action
    public void resetChanges()
    {
        idContentLabel.setText("<automatically assigned>");
        englishWordTextField.setText("");
        pwnPosTextField.setText("");
        pwn20idTextField.setText("00000000");
        pwn30idTextField.setText("00000000");
        sourceTextField.setText("");
    }

    /**
     * Closes the dialog
     */
    @Action
    public void closeDialog()
    {
        super.dispose();
    }


    private void initComponents()
    {

        propertiesPanel = new JPanel();
        englishWordTextField = new JTextField();
        englishWordLabel = new JLabel();
        idLabel = new JLabel();
        sourceLabel = new JLabel();
        sourceTextField = new JTextField();
        pwnSenseLabel = new JLabel();
        idContentLabel = new JLabel();
        saveChangesButton = new JButton();
        closeButton = new JButton();
        relationLabel = new JLabel();
        pwn20idLabel = new JLabel();
        pwnPosTextField = new JTextField();
        pwn20idTextField = new JTextField();
        pwn30idLabel = new JLabel();
        pwn30idTextField = new JTextField();
        resetButton = new JButton();
        ewnRelationComboBox = new JComboBox<>();
        jLabel1 = new JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        ResourceMap resourceMap = Application.getInstance(EvtaNorEditorApp.class).getContext().getResourceMap(IliDialog.class);
        setTitle(resourceMap.getString("Form.title")); // NOI18N
        setName("Form"); // NOI18N

        propertiesPanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString("propertiesPanel.border.title"))); // NOI18N
        propertiesPanel.setName("propertiesPanel"); // NOI18N

        englishWordTextField.setText(resourceMap.getString("englishWordTextField.text")); // NOI18N
        englishWordTextField.setToolTipText(resourceMap.getString("englishWordTextField.toolTipText")); // NOI18N
        englishWordTextField.setName("englishWordTextField"); // NOI18N

        englishWordLabel.setText(resourceMap.getString("englishWordLabel.text")); // NOI18N
        englishWordLabel.setToolTipText(resourceMap.getString("englishWordLabel.toolTipText")); // NOI18N
        englishWordLabel.setName("englishWordLabel"); // NOI18N

        idLabel.setText(resourceMap.getString("idLabel.text")); // NOI18N
        idLabel.setToolTipText(resourceMap.getString("idLabel.toolTipText")); // NOI18N
        idLabel.setName("idLabel"); // NOI18N

        sourceLabel.setText(resourceMap.getString("sourceLabel.text")); // NOI18N
        sourceLabel.setToolTipText(resourceMap.getString("sourceLabel.toolTipText")); // NOI18N
        sourceLabel.setName("sourceLabel"); // NOI18N

        sourceTextField.setText(resourceMap.getString("sourceTextField.text")); // NOI18N
        sourceTextField.setToolTipText(resourceMap.getString("sourceTextField.toolTipText")); // NOI18N
        sourceTextField.setName("sourceTextField"); // NOI18N

        pwnSenseLabel.setText(resourceMap.getString("pwnSenseLabel.text")); // NOI18N
        pwnSenseLabel.setToolTipText(resourceMap.getString("pwnSenseLabel.toolTipText")); // NOI18N
        pwnSenseLabel.setName("pwnSenseLabel"); // NOI18N

        idContentLabel.setText(resourceMap.getString("idContentLabel.text")); // NOI18N
        idContentLabel.setToolTipText(resourceMap.getString("idContentLabel.toolTipText")); // NOI18N
        idContentLabel.setName("idContentLabel"); // NOI18N

        // Actions are looked up by method name, so the strings saveChanges, closeDialog and
        // resetChanges must match the @Action methods; renaming a method without its string breaks
        // the binding.
        ActionMap actionMap = Application.getInstance(evtanor.editor.EvtaNorEditorApp.class).getContext().getActionMap(IliDialog.class, this);
        saveChangesButton.setAction(actionMap.get("saveChanges")); // NOI18N
        // Calling setText after setAction overrides the text that the action supplied.
        saveChangesButton.setText(resourceMap.getString("saveChangesButton.text")); // NOI18N
        saveChangesButton.setToolTipText(resourceMap.getString("saveChangesButton.toolTipText")); // NOI18N
        // Starts disabled; isIliSaveable is the only code that enables it.
        saveChangesButton.setEnabled(false);
        saveChangesButton.setName("saveChangesButton"); // NOI18N

        closeButton.setAction(actionMap.get("closeDialog")); // NOI18N
        closeButton.setText(resourceMap.getString("closeButton.text")); // NOI18N
        closeButton.setToolTipText(resourceMap.getString("closeButton.toolTipText")); // NOI18N
        closeButton.setName("closeButton"); // NOI18N

        relationLabel.setText(resourceMap.getString("relationLabel.text")); // NOI18N
        relationLabel.setToolTipText(resourceMap.getString("relationLabel.toolTipText")); // NOI18N
        relationLabel.setName("relationLabel"); // NOI18N

        pwn20idLabel.setText(resourceMap.getString("pwn20idLabel.text")); // NOI18N
        pwn20idLabel.setToolTipText(resourceMap.getString("pwn20idLabel.toolTipText")); // NOI18N
        pwn20idLabel.setName("pwn20idLabel"); // NOI18N

        pwnPosTextField.setText(resourceMap.getString("pwnPosTextField.text")); // NOI18N
        pwnPosTextField.setName("pwnPosTextField"); // NOI18N

        pwn20idTextField.setText(resourceMap.getString("pwn20idTextField.text")); // NOI18N
        pwn20idTextField.setName("pwn20idTextField"); // NOI18N

        pwn30idLabel.setText(resourceMap.getString("pwn30idLabel.text")); // NOI18N
        pwn30idLabel.setToolTipText(resourceMap.getString("pwn30idLabel.toolTipText")); // NOI18N
        pwn30idLabel.setName("pwn30idLabel"); // NOI18N

        // Unlike the other text fields, this one gets no initial text from the resource map; the
        // constructor sets it afterwards.
        pwn30idTextField.setName("pwn30idTextField"); // NOI18N

        resetButton.setAction(actionMap.get("resetChanges")); // NOI18N
        resetButton.setText(resourceMap.getString("resetButton.text")); // NOI18N
        resetButton.setToolTipText(resourceMap.getString("resetButton.toolTipText")); // NOI18N
        resetButton.setName("resetButton"); // NOI18N

        // Placeholder model; the constructor replaces it with ewnRelationListModel.
        ewnRelationComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "<User Code>" }));
        ewnRelationComboBox.setToolTipText(resourceMap.getString("ewnRelationComboBox.toolTipText")); // NOI18N
        ewnRelationComboBox.setName("ewnRelationComboBox"); // NOI18N

        jLabel1.setText(resourceMap.getString("jLabel1.text")); // NOI18N
        jLabel1.setName("jLabel1"); // NOI18N

        GroupLayout propertiesPanelLayout = new GroupLayout(propertiesPanel);
        propertiesPanel.setLayout(propertiesPanelLayout);
        // Two columns, with labels right-aligned in the first and fields left-aligned in the
        // second, separated by fixed 33- and 18-pixel gaps. Below them is a row with the close,
        // reset and save buttons.
        propertiesPanelLayout.setHorizontalGroup(
            propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(propertiesPanelLayout.createSequentialGroup()
                .addGap(33, 33, 33)
                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(englishWordLabel)
                    .addComponent(idLabel)
                    .addComponent(relationLabel)
                    .addComponent(pwnSenseLabel)
                    .addComponent(pwn20idLabel)
                    .addComponent(pwn30idLabel)
                    .addComponent(sourceLabel))
                .addGap(18, 18, 18)
                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(propertiesPanelLayout.createSequentialGroup()
                        .addComponent(pwnPosTextField, GroupLayout.PREFERRED_SIZE, 94, GroupLayout.PREFERRED_SIZE)
                        .addGap(34, 34, 34)
                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .addComponent(idContentLabel)
                    .addComponent(englishWordTextField)
                    .addComponent(ewnRelationComboBox, 0, 218, Short.MAX_VALUE)
                    .addComponent(sourceTextField)
                    .addComponent(pwn20idTextField)
                    .addComponent(pwn30idTextField, GroupLayout.DEFAULT_SIZE, 124, Short.MAX_VALUE)))
            .addGroup(propertiesPanelLayout.createSequentialGroup()
                .addComponent(closeButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(resetButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(saveChangesButton))
        );
        // One baseline-aligned row per label and field pair: id, English word, relation, part of
        // speech with jLabel1, the two ids and source. The button row follows after an 18-pixel
        // gap.
        propertiesPanelLayout.setVerticalGroup(
            propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(propertiesPanelLayout.createSequentialGroup()
                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(idContentLabel)
                    .addComponent(idLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(englishWordLabel)
                    .addComponent(englishWordTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(relationLabel)
                    .addComponent(ewnRelationComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(pwnPosTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pwnSenseLabel)
                    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(pwn20idTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pwn20idLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(pwn30idTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(pwn30idLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(sourceTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sourceLabel))
                .addGap(18, 18, 18)
                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(closeButton)
                    .addComponent(resetButton)
                    .addComponent(saveChangesButton))
            )
        );

        // The source label's accessible name comes from a resource key filed under jLabel3.
        sourceLabel.getAccessibleContext().setAccessibleName(resourceMap.getString("jLabel3.AccessibleContext.accessibleName")); // NOI18N

        // The content pane holds only the properties panel, at its preferred size, with a 10-pixel
        // left margin.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(propertiesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(32, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(propertiesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        propertiesPanel.getAccessibleContext().setAccessibleName(resourceMap.getString("propertiesPanel.AccessibleContext.accessibleName")); // NOI18N

        // Runs last so the computed size includes every component and both layouts.
        pack();
    }
}
