/*
 * Modal dialog that collects a Wiktionary entry id, sense id, gloss and edited flag and stores
 * them as a new sense of one lexical unit. A single document listener re-runs isWikiSaveable on
 * every edit of the three text fields. That check both enables or disables the create button and
 * gates saveChanges. On save, the sense is added through the EvtaNor object, read back by the id
 * it returns and logged with its full content, and then the dialog is disposed. The buttons reach
 * saveChanges, resetChanges and closeDialog through the application action map, and the
 * constructor must build the widgets before touching them and attach the listeners last.
 */
package evtanor.editor;

import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.LexUnit;
import evtanor.dbapi.WiktionarySense;
import evtanor.logging.Log;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.jdesktop.application.Action;

/**
 * Dialog for creating a Wiktionary sense and adding it to the given {@code LexUnit}.
 */
public class WiktionaryDialog extends javax.swing.JDialog {

    /**
     * Set once in the constructor; the new sense is always attached to this lexUnit through this
     * evtaNor.
     */
    private EvtaNor evtaNor;
    private LexUnit lexUnit;

    /** Standard constructor of Wiktionary Dialog.
     * 
     * @param parent Parent frame
     * @param lexUnit LexUnit for which the Wiktionary should be added and for which all parameters below are valid
     * @param evtaNor Evtanor object */
    public WiktionaryDialog(java.awt.Frame parent, LexUnit lexUnit, EvtaNor evtaNor) {
        // Modal: setVisible(true) on this dialog blocks the caller until the dialog is disposed,
        // so a caller can refresh its own view on the very next line.
        super(parent, true);
        this.evtaNor = evtaNor;
        this.lexUnit = lexUnit;
        // initComponents creates every widget, so the setText calls below would hit null fields if
        // they ran before it.
        initComponents();
        // These values override the texts loaded from the resource map in initComponents, so the
        // dialog always opens blank and labelled for creation, whatever the resources hold.
        idContentLabel.setText("<automatically assigned>");
        wknEntryIdTextField.setText("");
        wknSenseTextField.setText("");
        wknGlossTextField.setText("");
        saveChangesButton.setText("Create Wiktionary");
        saveChangesButton.setToolTipText("Create this wiktionary and add it to the specified lexical unit");
        editedCheckbox.setState(false);
        // Attached last, so the setText calls above fire no validation, and the save button stays
        // disabled, as initComponents left it, until the user types.
        addListeners();
    }

    /** Adds a DocumentListener to the entry id, sense and gloss textfields
     * in order to enable or disable the save button. */
    private void addListeners() {
        // One listener instance serves all three fields. Any kind of change (insert, remove or
        // attribute change) re-validates all three fields together, so the button state never
        // depends on which field changed.
        DocumentListener documentListener = new DocumentListener() {

            @Override
            public void insertUpdate(DocumentEvent e) {
                isWikiSaveable();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                isWikiSaveable();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                isWikiSaveable();
            }
        };
        wknEntryIdTextField.getDocument().addDocumentListener(documentListener);
        wknSenseTextField.getDocument().addDocumentListener(documentListener);
        wknGlossTextField.getDocument().addDocumentListener(documentListener);
    }

    /** Decides whether save button should be activated.
     * 
     * @return boolean */
    private boolean isWikiSaveable() {
        // The fields are read fresh on each call. The button state is set as a side effect, and
        // the returned boolean lets saveChanges reuse the same rule.
        String wknEntryId = wknEntryIdTextField.getText();
        String wknSense = wknSenseTextField.getText();
        String wknGloss = wknGlossTextField.getText();

        // matches() must cover the whole text, so entry id and sense need ASCII digits within the
        // int range and nothing else. "12" passes; "", "-3", "1 2", "12a" and
        // "9999999999" fail; "007" passes and later parses as 7. The gloss only has to be
        // non-empty, so a single space is enough.
        if (wknEntryId.matches("\\d{1,10}$") && Long.parseLong(wknEntryId) <= Integer.MAX_VALUE
                && wknSense.matches("\\d{1,10}$") && Long.parseLong(wknSense) <= Integer.MAX_VALUE && wknGloss.length() > 0) {
            // Reached only after the short-circuiting && chain passed, so Long.parseLong ran
            // solely on text already matched as 1 to 10 digits, which always fits a long. For
            // example, "2147483647" lands here while "2147483648" goes to the else branch.
            saveChangesButton.setEnabled(true);
            return true;
        } else {
            // Disabling on every failed check means a field emptied after being valid turns the
            // button off again.
            saveChangesButton.setEnabled(false);
            return false;
        }
    }

    /** Activated by "Create Wiktionary" button. Checks for inserted data, creates an appropriate {@code WiktionarySense} and adds new object to the database.
     * Also logs the new entry. */
    @Action
    public void saveChanges() {
        String wknEntryId = wknEntryIdTextField.getText();
        String wknSense = wknSenseTextField.getText();
        String wknGloss = wknGlossTextField.getText();
        // editedCheckbox is an AWT Checkbox, so its value comes from getState rather than
        // isSelected, and it takes no part in validation.
        boolean edited = editedCheckbox.getState();
        // Re-validating here keeps Integer.valueOf below from ever seeing text outside the
        // digit-only, int-bounded range, so it cannot throw NumberFormatException. A failed check
        // leaves the dialog open and writes nothing.
        if (isWikiSaveable()) {
            // addWiktionarySense returns the id of the newly stored sense, which is the only
            // handle this dialog gets on the new row.
            int newWikiId = evtaNor.addWiktionarySense(lexUnit, Integer.valueOf(wknEntryId), Integer.valueOf(wknSense), wknGloss, edited);
            // Reading the sense back by that id gives the stored object whose toLogString feeds
            // the log entry.
            WiktionarySense newWiktionary = evtaNor.getWiktionarySenseByID(newWikiId);
            // Logged under wkn_sense_table with column "all" and a null old value, since the whole
            // row is new. Edits in WiktionaryTableModel instead log one column at a time with both
            // old and new content.
            Log.log(newWikiId, "wkn_sense_table", "all", null, newWiktionary.toLogString());
            // Disposing ends the modal wait in the caller, and only after both the database write
            // and the log call have run.
            closeDialog();
        }
    }

    /** Activated by "Reset" button. Clears all textfields entries. */
    @Action
    public void resetChanges() {
        // Setting these texts fires the document listener, so clearing the fields also disables
        // the save button. The edited checkbox keeps its current state.
        idContentLabel.setText("<automatically assigned>");
        wknEntryIdTextField.setText("");
        wknSenseTextField.setText("");
        wknGlossTextField.setText("");

    }

    /** Activated by "Close" button. Closes the dialog. */
    @Action
    public void closeDialog() {
        // Also the target of the Close button's action. Disposing releases the window and returns
        // control to whoever called setVisible(true).
        super.dispose();
    }

    /**
     * Builds the widgets, takes their texts and tooltips from this class's resource map and binds
     * the three buttons to actions by name. The constructor replaces several of these texts
     * afterwards.
     */
    private void initComponents() {

        propertiesPanel = new javax.swing.JPanel();
        idLabel = new javax.swing.JLabel();
        pwnSenseLabel = new javax.swing.JLabel();
        idContentLabel = new javax.swing.JLabel();
        saveChangesButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();
        pwn20idLabel = new javax.swing.JLabel();
        wknEntryIdTextField = new javax.swing.JTextField();
        wknSenseTextField = new javax.swing.JTextField();
        pwn30idLabel = new javax.swing.JLabel();
        wknGlossTextField = new javax.swing.JTextField();
        resetButton = new javax.swing.JButton();
        editedCheckbox = new java.awt.Checkbox();

        // Closing the window disposes it just as closeDialog does, so neither route saves
        // anything.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(evtanor.editor.EvtaNorEditorApp.class).getContext().getResourceMap(WiktionaryDialog.class);
        setTitle(resourceMap.getString("Form.title")); // NOI18N
        setName("Form"); // NOI18N

        propertiesPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(resourceMap.getString("propertiesPanel.border.title"))); // NOI18N
        propertiesPanel.setName("propertiesPanel"); // NOI18N

        idLabel.setText(resourceMap.getString("idLabel.text")); // NOI18N
        idLabel.setToolTipText(resourceMap.getString("idLabel.toolTipText")); // NOI18N
        idLabel.setName("idLabel"); // NOI18N

        pwnSenseLabel.setText(resourceMap.getString("pwnSenseLabel.text")); // NOI18N
        pwnSenseLabel.setToolTipText(resourceMap.getString("pwnSenseLabel.toolTipText")); // NOI18N
        pwnSenseLabel.setName("pwnSenseLabel"); // NOI18N

        idContentLabel.setText(resourceMap.getString("idContentLabel.text")); // NOI18N
        idContentLabel.setToolTipText(resourceMap.getString("idContentLabel.toolTipText")); // NOI18N
        idContentLabel.setName("idContentLabel"); // NOI18N

        // The action map is built for this instance, so the keys saveChanges, closeDialog and
        // resetChanges resolve to this dialog's @Action methods. If one of those methods is
        // renamed, get returns null for its key and the button then triggers nothing.
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(evtanor.editor.EvtaNorEditorApp.class).getContext().getActionMap(WiktionaryDialog.class, this);
        saveChangesButton.setAction(actionMap.get("saveChanges")); // NOI18N
        // Set after setAction, because setAction copies the action's own name and enabled state
        // onto the button.
        saveChangesButton.setText(resourceMap.getString("saveChangesButton.text")); // NOI18N
        saveChangesButton.setToolTipText(resourceMap.getString("saveChangesButton.toolTipText")); // NOI18N
        // Starts disabled; only isWikiSaveable turns it on.
        saveChangesButton.setEnabled(false);
        saveChangesButton.setName("saveChangesButton"); // NOI18N

        closeButton.setAction(actionMap.get("closeDialog")); // NOI18N
        closeButton.setText(resourceMap.getString("closeButton.text")); // NOI18N
        closeButton.setToolTipText(resourceMap.getString("closeButton.toolTipText")); // NOI18N
        closeButton.setName("closeButton"); // NOI18N

        pwn20idLabel.setText(resourceMap.getString("pwn20idLabel.text")); // NOI18N
        pwn20idLabel.setToolTipText(resourceMap.getString("pwn20idLabel.toolTipText")); // NOI18N
        pwn20idLabel.setName("pwn20idLabel"); // NOI18N

        // Whatever the resource map supplies here is replaced by an empty string in the
        // constructor.
        wknEntryIdTextField.setText(resourceMap.getString("wknEntryIdTextField.text")); // NOI18N
        wknEntryIdTextField.setName("wknEntryIdTextField"); // NOI18N

        wknSenseTextField.setText(resourceMap.getString("wknSenseTextField.text")); // NOI18N
        wknSenseTextField.setName("wknSenseTextField"); // NOI18N

        pwn30idLabel.setText(resourceMap.getString("pwn30idLabel.text")); // NOI18N
        pwn30idLabel.setToolTipText(resourceMap.getString("pwn30idLabel.toolTipText")); // NOI18N
        pwn30idLabel.setName("pwn30idLabel"); // NOI18N

        wknGlossTextField.setName("wknGlossTextField"); // NOI18N

        resetButton.setAction(actionMap.get("resetChanges")); // NOI18N
        resetButton.setText(resourceMap.getString("resetButton.text")); // NOI18N
        resetButton.setToolTipText(resourceMap.getString("resetButton.toolTipText")); // NOI18N
        resetButton.setName("resetButton"); // NOI18N

        editedCheckbox.setLabel(resourceMap.getString("editedCheckbox.label")); // NOI18N
        editedCheckbox.setName("editedCheckbox"); // NOI18N

        javax.swing.GroupLayout propertiesPanelLayout = new javax.swing.GroupLayout(propertiesPanel);
        propertiesPanel.setLayout(propertiesPanelLayout);
        // Horizontally, the four labels form a right-aligned column, with the checkbox, id label
        // and fields in a left-aligned column beside it. The entry id field may stretch from its
        // default width, the gloss field is fixed at 261 pixels, and the three buttons sit on
        // their own row.
        propertiesPanelLayout.setHorizontalGroup(
            propertiesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(propertiesPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(propertiesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(pwn30idLabel)
                    .addComponent(pwnSenseLabel)
                    .addComponent(idLabel)
                    .addComponent(pwn20idLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(propertiesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(editedCheckbox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(propertiesPanelLayout.createSequentialGroup()
                        .addGroup(propertiesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(idContentLabel)
                            .addGroup(propertiesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                .addComponent(wknSenseTextField, javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(wknEntryIdTextField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 102, Short.MAX_VALUE))
                            .addComponent(wknGlossTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 261, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(40, Short.MAX_VALUE))))
            .addGroup(propertiesPanelLayout.createSequentialGroup()
                .addGap(45, 45, 45)
                .addComponent(closeButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(resetButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(saveChangesButton))
        );
        // Vertically, each label shares a baseline with the control beside it: pwnSenseLabel with
        // wknEntryIdTextField, pwn20idLabel with wknSenseTextField and pwn30idLabel with
        // wknGlossTextField. The checkbox and then the button row follow.
        propertiesPanelLayout.setVerticalGroup(
            propertiesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(propertiesPanelLayout.createSequentialGroup()
                .addGroup(propertiesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(idLabel)
                    .addComponent(idContentLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(propertiesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(pwnSenseLabel)
                    .addComponent(wknEntryIdTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(propertiesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(pwn20idLabel)
                    .addComponent(wknSenseTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(propertiesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(pwn30idLabel)
                    .addComponent(wknGlossTextField))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(editedCheckbox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(propertiesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(closeButton)
                    .addComponent(resetButton)
                    .addComponent(saveChangesButton)))
        );

        // The content pane holds only propertiesPanel at its preferred size, inset 11 pixels from
        // the top and left.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(11, 11, 11)
                .addComponent(propertiesPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(45, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(11, 11, 11)
                .addComponent(propertiesPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        propertiesPanel.getAccessibleContext().setAccessibleName(resourceMap.getString("propertiesPanel.AccessibleContext.accessibleName")); // NOI18N

        // pack sizes the dialog to these preferred sizes, so the dialog has no fixed dimensions.
        pack();
    }

    private javax.swing.JButton closeButton;
    /**
     * An AWT component placed inside the Swing layout; it is read with getState and set with
     * setState.
     */
    private java.awt.Checkbox editedCheckbox;
    private javax.swing.JLabel idContentLabel;
    private javax.swing.JLabel idLabel;
    private javax.swing.JPanel propertiesPanel;
    private javax.swing.JLabel pwn20idLabel;
    private javax.swing.JLabel pwn30idLabel;
    private javax.swing.JLabel pwnSenseLabel;
    private javax.swing.JButton resetButton;
    private javax.swing.JButton saveChangesButton;
    private javax.swing.JTextField wknEntryIdTextField;
    private javax.swing.JTextField wknGlossTextField;
    private javax.swing.JTextField wknSenseTextField;

}
