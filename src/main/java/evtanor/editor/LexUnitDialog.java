/*
 * Collects the fields of one new lexical unit in a modal form and creates it through EvtaNor,
 * either together with a new synset below a hyperonym or inside an existing synset. Document and
 * change listeners on the inputs route each edit to lexUnitChanged. That method compares the
 * inputs with their defaults and updates two bound boolean properties. The Swing Application
 * Framework actions for saving and resetting take their enabled state from those properties, so
 * the buttons follow the form contents. saveChanges picks the creation path from hyperonymId, logs
 * the stored rows, disposes the dialog and leaves the resulting synset readable through getSynset.
 */
package evtanor.editor;

import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.LexUnit;
import evtanor.dbapi.Synset;
import evtanor.logging.Log;

import java.awt.Frame;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * The two constructors differ in whether hyperonymId is left at -1 and in the tooltip of the
 * create button. Both must run initComponents before touching any component field, because those
 * fields are null until it runs.
 */
public class LexUnitDialog extends JDialog {

    /**
     * Data access object that saveChanges uses to add the synset or lex unit and then to read the
     * stored objects back by id.
     */
    private EvtaNor evtaNor;
    /**
     * In new-synset mode it supplies word category, word class, paraphrase and comment for the
     * synset to create; otherwise it is the synset the lex unit is added to. After a save in
     * new-synset mode it is replaced by the stored synset.
     */
    private Synset synset;
    /**
     * A value of -1 selects adding to the existing synset; any value of zero or more makes
     * saveChanges create a new synset below this id.
     */
    private int hyperonymId;
    /**
     * Bound property named by the enabledProperty of saveChanges; lexUnitChanged sets it true only
     * when some input differs from its default and both the orthographic form and the source are
     * non-empty.
     */
    private boolean lexUnitSaveable;
    /**
     * Bound property that enables resetChanges; lexUnitChanged sets it true as soon as any checked
     * input differs from its default.
     */
    private boolean lexUnitModified;
    /**
     * lexUnitChanged sets the orthographic, source, named-entity, style-marking and artificial
     * flags below from the inputs; a flag is true when a text field is non-empty, the source is
     * not "core", or a checkbox is selected.
     */
    private boolean orthFormModified;
    private boolean orthVarModified;
    private boolean oldOrthFormModified;
    private boolean oldOrthVarModified;
    private boolean sourceModified;
    private boolean spellingModified;
    private boolean namedEntityModified;
    private boolean styleMarkingModified;
    private boolean artificialModified;

    /**
     * New lex unit together with a new synset below the given hyperonym
     * 
     * @param parent
     * @param hyperonymId
     * @param synset
     * @param evtaNor
     */
    public LexUnitDialog(Frame parent, int hyperonymId, Synset synset, EvtaNor evtaNor) {
        // True makes the dialog modal, so a caller's setVisible(true) returns only after the
        // dialog is closed, after which the caller can read getSynset.
        super(parent, true);
        // Starts with every flag cleared, so both the create and the reset action begin disabled
        // when the action map reads them in initComponents.
        this.hyperonymId = -1;
        this.lexUnitSaveable = false;
        this.lexUnitModified = false;
        this.orthFormModified = false;
        this.orthVarModified = false;
        this.oldOrthFormModified = false;
        this.oldOrthVarModified = false;
        this.sourceModified = false;
        this.spellingModified = false;
        this.namedEntityModified = false;
        this.styleMarkingModified = false;
        this.artificialModified = false;
        this.evtaNor = evtaNor;
        // Replaces the -1 set above; because saveChanges tests for zero or more, a negative
        // argument behaves like the existing-synset constructor when saving.
        this.hyperonymId = hyperonymId;
        this.synset = synset;
        // Builds the components and binds the buttons to the actions; the flags above must already
        // be false at this point.
        initComponents();
        // The real id comes from EvtaNor when the lex unit is added.
        this.idContentLabel.setText("<automatically assigned>");
        // These values replace whatever the resource map put into the fields and are the defaults
        // that lexUnitChanged and resetChanges compare against.
        this.orthFormTextField.setText("");
        this.orthVarTextField.setText("");
        this.oldOrthFormTextField.setText("");
        this.oldOrthVarTextField.setText("");
        this.sourceTextField.setText("core");
        this.namedEntityCheckBox.setSelected(false);
        this.artificialCheckBox.setSelected(false);
        this.styleMarkingCheckBox.setSelected(false);
        // Replaces both the action text and the resource text that initComponents set on this
        // button.
        this.saveChangesButton.setText("Create LexUnit");
        this.saveChangesButton.setToolTipText("Create this lexical unit and the specified synset at once");
        // Listeners are attached only after the defaults are written, so the setText calls above
        // do not run lexUnitChanged.
        this.addListeners();
        // Pressing Enter in the dialog triggers the create button, but only while that button is
        // enabled.
        this.getRootPane().setDefaultButton(this.saveChangesButton);
    }

    /**
     * New lex unit for an existing synset
     * 
     * @param parent
     * @param synset
     * @param evtaNor
     */
    public LexUnitDialog(Frame parent, Synset synset, EvtaNor evtaNor) {
        // Same modal setup as the other constructor, but hyperonymId stays -1, so saveChanges adds
        // the lex unit to the given synset instead of creating a new one.
        super(parent, true);
        this.hyperonymId = -1;
        this.lexUnitSaveable = false;
        this.lexUnitModified = false;
        this.orthFormModified = false;
        this.orthVarModified = false;
        this.oldOrthFormModified = false;
        this.oldOrthVarModified = false;
        this.sourceModified = false;
        this.spellingModified = false;
        this.namedEntityModified = false;
        this.styleMarkingModified = false;
        this.artificialModified = false;
        this.evtaNor = evtaNor;
        this.synset = synset;
        // Must come before the default values below, since it creates the fields they are written
        // into.
        initComponents();
        this.idContentLabel.setText("<automatically assigned>");
        this.orthFormTextField.setText("");
        this.orthVarTextField.setText("");
        this.oldOrthFormTextField.setText("");
        this.oldOrthVarTextField.setText("");
        this.sourceTextField.setText("core");
        this.namedEntityCheckBox.setSelected(false);
        this.artificialCheckBox.setSelected(false);
        this.styleMarkingCheckBox.setSelected(false);
        this.saveChangesButton.setText("Create LexUnit");
        this.saveChangesButton.setToolTipText("Create this lexical unit and and add it to the specified synset");
        // Attached last, so writing the defaults does not count as an edit.
        this.addListeners();
        this.getRootPane().setDefaultButton(this.saveChangesButton);
    }

    /**
     * Adds listeners to document elements
     */
    private void addListeners() {
        // One listener instance serves all five text fields. Insert, remove and attribute changes
        // all lead to the same full recomputation, so it does not matter which field fired.
        DocumentListener documentListener = new DocumentListener() {

            public void insertUpdate(DocumentEvent arg0) {
                lexUnitChanged();
            }

            public void removeUpdate(DocumentEvent arg0) {
                lexUnitChanged();
            }

            public void changedUpdate(DocumentEvent arg0) {
                lexUnitChanged();
            }
        };
        this.orthFormTextField.getDocument().addDocumentListener(documentListener);
        this.orthVarTextField.getDocument().addDocumentListener(documentListener);
        this.oldOrthFormTextField.getDocument().addDocumentListener(documentListener);
        this.oldOrthVarTextField.getDocument().addDocumentListener(documentListener);
        this.sourceTextField.getDocument().addDocumentListener(documentListener);

        // Checkbox change events also fire on rollover and press, not only on selection; each
        // extra call just recomputes the same flags from the unchanged state.
        ChangeListener changeListener = new ChangeListener() {

            public void stateChanged(ChangeEvent arg0) {
                lexUnitChanged();
            }
        };
        this.namedEntityCheckBox.addChangeListener(changeListener);
        this.artificialCheckBox.addChangeListener(changeListener);
        this.styleMarkingCheckBox.addChangeListener(changeListener);
    }

    /**
     * Called if lex unit content has changed
     */
    private void lexUnitChanged() {
        // Text comparisons are exact, so a field holding only a space counts as filled.
        if (this.orthFormTextField.getText().equals("")) {
            this.orthFormModified = false;
        } else {
            this.orthFormModified = true;
        }
        if (this.orthVarTextField.getText().equals("")) {
            this.orthVarModified = false;
        } else {
            this.orthVarModified = true;
        }
        if (this.oldOrthFormTextField.getText().equals("")) {
            this.oldOrthFormModified = false;
        } else {
            this.oldOrthFormModified = true;
        }
        if (this.oldOrthVarTextField.getText().equals("")) {
            this.oldOrthVarModified = false;
        } else {
            this.oldOrthVarModified = true;
        }
        // The source default is "core", so clearing the field to "" counts as a modification.
        if (this.sourceTextField.getText().equals("core")) {
            this.sourceModified = false;
        } else {
            this.sourceModified = true;
        }
        if (!this.namedEntityCheckBox.isSelected()) {
            this.namedEntityModified = false;
        } else {
            this.namedEntityModified = true;
        }
        if (!this.styleMarkingCheckBox.isSelected()) {
            this.styleMarkingModified = false;
        } else {
            this.styleMarkingModified = true;
        }
        if (!this.artificialCheckBox.isSelected()) {
            this.artificialModified = false;
        } else {
            this.artificialModified = true;
        }
        // Example: with every input at its default except a selected named-entity checkbox, this
        // test fails and the else branch marks the lex unit modified; saveability is then decided
        // by the inner test.
        if (!this.orthFormModified && !this.spellingModified && !this.artificialModified && !this.orthVarModified && !this.oldOrthFormModified && !this.oldOrthVarModified && !this.namedEntityModified && !this.sourceModified && !this.styleMarkingModified) {
            this.setLexUnitModified(false);
            this.setLexUnitSaveable(false);
        } else {
            this.setLexUnitModified(true);
            // Saving also needs a non-empty orthographic form and a non-empty source. Example:
            // form "Haus" with source "core" enables save, while the same form with the source
            // cleared to "" leaves reset enabled but save disabled.
            if (!this.orthFormTextField.getText().equals("") && !this.sourceTextField.getText().equals("")) {
                this.setLexUnitSaveable(true);
            } else {
                this.setLexUnitSaveable(false);
            }
        }
    }

    /**
     * Getter for property lexUnitSaveable
     * 
     * @return lexUnitSaveable
     */
    public boolean isLexUnitSaveable() {
        // Read by the framework action for saveChanges through its enabledProperty.
        return lexUnitSaveable;
    }

    /**
     * Setter for property lexUnitSaveable
     * 
     * @param lexUnitSaveable
     */
    private void setLexUnitSaveable(boolean lexUnitSaveable) {
        // The boolean firePropertyChange notifies listeners only when the value actually changes,
        // so repeated calls with the same state are silent.
        boolean oldValue = this.lexUnitSaveable;
        this.lexUnitSaveable = lexUnitSaveable;
        firePropertyChange("lexUnitSaveable", oldValue, lexUnitSaveable);
    }

    /**
     * Getter for property lexUnitModified
     * 
     * @return lexUnitModified
     */
    public boolean isLexUnitModified() {
        // Read by the reset action through its enabledProperty.
        return lexUnitModified;
    }

    /**
     * Setter for property lexUnitModified
     * 
     * @param lexUnitModified
     */
    private void setLexUnitModified(boolean lexUnitModified) {
        // Same change-only notification as the saveable setter, keeping the reset button in step.
        boolean oldValue = this.lexUnitModified;
        this.lexUnitModified = lexUnitModified;
        firePropertyChange("lexUnitModified", oldValue, lexUnitModified);
    }

    /**
     * Creates the lex unit (and, if a hyperonym is given, its new synset),
     * logs the creation and closes the dialog.
     */
    @Action(enabledProperty = "lexUnitSaveable")
    public void saveChanges() {
        // A hyperonym id of zero or more selects creating a synset and its lex unit in a single
        // call.
        if (this.hyperonymId >= 0) {
            // synset has to be created, too
            int newSynsetId = this.evtaNor.addSynset(this.hyperonymId, this.synset.getWordCategory(), this.synset.getWordClass(), this.synset.getParaphrase(), this.synset.getComment(), this.orthFormTextField.getText(), this.orthVarTextField.getText(), this.oldOrthFormTextField.getText(), this.oldOrthVarTextField.getText(), this.sourceTextField.getText(), this.styleMarkingCheckBox.isSelected(), this.artificialCheckBox.isSelected(), this.namedEntityCheckBox.isSelected());
            // Reloads the stored synset and keeps it in the field, so getSynset returns the new
            // synset instead of the template.
            this.synset = this.evtaNor.getSynsetByID(newSynsetId);
            // Takes the first lex unit of the freshly created synset as the one just added, since
            // the synset was created together with it.
            LexUnit newLexUnit = this.synset.getLexUnits().get(0);
            // Logs both new rows, each with its id, its table name and the object's log string.
            Log.log(newSynsetId, "synset_table", "all", null, this.synset.toLogString());
            Log.log(newLexUnit.getId(), "lex_unit_table", "all", null, newLexUnit.toLogString());
            // Disposes the dialog, which releases a caller blocked on the modal dialog.
            this.closeDialog();
        } else {
            // Adds the lex unit to the given synset and gets back its id, which is then used to
            // read the stored lex unit for the log entry.
            int newLexUnitId = this.evtaNor.addLexUnit(this.synset, this.orthFormTextField.getText(), this.orthVarTextField.getText(), this.oldOrthFormTextField.getText(), this.oldOrthVarTextField.getText(), this.sourceTextField.getText(), this.styleMarkingCheckBox.isSelected(), this.artificialCheckBox.isSelected(), this.namedEntityCheckBox.isSelected());
            LexUnit newLexUnit = this.evtaNor.getLexUnitByID(newLexUnitId);
            Log.log(newLexUnitId, "lex_unit_table", "all", null, newLexUnit.toLogString());
            this.closeDialog();
        }
        // Recomputes the flags from the field contents, which disposing the dialog leaves
        // unchanged.
        lexUnitChanged();
    }

    /**
     * Resets the form to its initial values. All modifications are discarded.
     */
    @Action(enabledProperty = "lexUnitModified")
    public void resetChanges() {
        // Cleared directly here, but lexUnitChanged at the end recomputes this and every other
        // field flag from the restored inputs.
        this.orthFormModified = false;
        this.idContentLabel.setText("<automatically assigned>");
        // Writing the defaults back fires the listeners for any field whose text actually changes.
        this.orthFormTextField.setText("");
        this.orthVarTextField.setText("");
        this.oldOrthFormTextField.setText("");
        this.oldOrthVarTextField.setText("");
        this.sourceTextField.setText("core");
        this.namedEntityCheckBox.setSelected(false);
        this.artificialCheckBox.setSelected(false);
        this.styleMarkingCheckBox.setSelected(false);
        // Called explicitly because fields already at their default may fire no event, yet the
        // flags must still end up false so both actions disable.
        lexUnitChanged();
    }

    /**
     * Bound to the close button. Together with DISPOSE_ON_CLOSE, the window's close control and
     * this action both dispose the dialog without saving.
     */
    @Action
    public void closeDialog() {
        super.dispose();
    }

    /**
     * Returns the synset passed in or, after a save in new-synset mode, the newly stored synset;
     * before such a save it is still the template.
     */
    protected Synset getSynset() {
        return this.synset;
    }

    /**
     * Creates and lays out the form components.
     */
    private void initComponents() {

        // Components are created first so that the property and layout code below can reference
        // each of them.
        propertiesPanel = new JPanel();
        orthFormTextField = new JTextField();
        orthFormLabel = new JLabel();
        idLabel = new JLabel();
        sourceLabel = new JLabel();
        sourceTextField = new JTextField();
        namedEntityCheckBox = new JCheckBox();
        artificialCheckBox = new JCheckBox();
        styleMarkingCheckBox = new JCheckBox();
        oldOrthFormLabel = new JLabel();
        idContentLabel = new JLabel();
        saveChangesButton = new JButton();
        resetButton = new JButton();
        closeButton = new JButton();
        orthVarLabel = new JLabel();
        oldOrthVarLabel = new JLabel();
        orthVarTextField = new JTextField();
        oldOrthFormTextField = new JTextField();
        oldOrthVarTextField = new JTextField();

        // Closing through the window frame disposes the dialog without running saveChanges.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Titles, texts and tooltips come from the application's resource map for LexUnitDialog,
        // looked up by keys of the form componentName.property.
        ResourceMap resourceMap = Application.getInstance(EvtaNorEditorApp.class).getContext().getResourceMap(LexUnitDialog.class);
        setTitle(resourceMap.getString("Form.title"));
        setName("Form");

        propertiesPanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString("propertiesPanel.border.title")));
        propertiesPanel.setName("propertiesPanel");

        // The constructors later replace this resource text with their own default value.
        orthFormTextField.setText(resourceMap.getString("orthFormTextField.text"));
        orthFormTextField.setToolTipText(resourceMap.getString("orthFormTextField.toolTipText"));
        orthFormTextField.setName("orthFormTextField");

        orthFormLabel.setText(resourceMap.getString("orthFormLabel.text"));
        orthFormLabel.setToolTipText(resourceMap.getString("orthFormLabel.toolTipText"));
        orthFormLabel.setName("orthFormLabel");

        idLabel.setText(resourceMap.getString("idLabel.text"));
        idLabel.setToolTipText(resourceMap.getString("idLabel.toolTipText"));
        idLabel.setName("idLabel");

        sourceLabel.setText(resourceMap.getString("sourceLabel.text"));
        sourceLabel.setToolTipText(resourceMap.getString("sourceLabel.toolTipText"));
        sourceLabel.setName("sourceLabel"); // NOI18N

        sourceTextField.setText(resourceMap.getString("sourceTextField.text"));
        sourceTextField.setToolTipText(resourceMap.getString("sourceTextField.toolTipText"));
        sourceTextField.setName("sourceTextField");

        namedEntityCheckBox.setText(resourceMap.getString("namedEntityCheckBox.text"));
        namedEntityCheckBox.setToolTipText(resourceMap.getString("namedEntityCheckBox.toolTipText"));
        namedEntityCheckBox.setName("namedEntityCheckBox");

        artificialCheckBox.setText(resourceMap.getString("artificialCheckBox.text"));
        artificialCheckBox.setToolTipText(resourceMap.getString("artificialCheckBox.toolTipText"));
        artificialCheckBox.setName("artificialCheckBox");

        styleMarkingCheckBox.setText(resourceMap.getString("styleMarkingCheckBox.text"));
        styleMarkingCheckBox.setToolTipText(resourceMap.getString("styleMarkingCheckBox.toolTipText"));
        styleMarkingCheckBox.setName("styleMarkingCheckBox");

        oldOrthFormLabel.setText(resourceMap.getString("oldOrthFormLabel.text"));
        oldOrthFormLabel.setToolTipText(resourceMap.getString("oldOrthFormLabel.toolTipText"));
        oldOrthFormLabel.setName("oldOrthFormLabel");

        idContentLabel.setText(resourceMap.getString("idContentLabel.text"));
        idContentLabel.setToolTipText(resourceMap.getString("idContentLabel.toolTipText"));
        idContentLabel.setName("idContentLabel");

        // The action map is built from the @Action methods of this instance. Each button takes its
        // action by method name, and an action's enabledProperty ties the button's enabled state
        // to the matching bound property.
        ActionMap actionMap = Application.getInstance(EvtaNorEditorApp.class).getContext().getActionMap(LexUnitDialog.class, this);
        saveChangesButton.setAction(actionMap.get("saveChanges"));
        // Set after setAction, because setAction copies the action's own text onto the button and
        // would otherwise win.
        saveChangesButton.setText(resourceMap.getString("saveChangesButton.text"));
        saveChangesButton.setToolTipText(resourceMap.getString("saveChangesButton.toolTipText"));
        saveChangesButton.setName("saveChangesButton");

        resetButton.setAction(actionMap.get("resetChanges"));
        resetButton.setText(resourceMap.getString("resetButton.text"));
        resetButton.setToolTipText(resourceMap.getString("resetButton.toolTipText"));
        resetButton.setName("resetButton");

        closeButton.setAction(actionMap.get("closeDialog"));
        closeButton.setText(resourceMap.getString("closeButton.text"));
        closeButton.setToolTipText(resourceMap.getString("closeButton.toolTipText"));
        closeButton.setName("closeButton");

        orthVarLabel.setText(resourceMap.getString("orthVarLabel.text"));
        orthVarLabel.setToolTipText(resourceMap.getString("orthVarLabel.toolTipText"));
        orthVarLabel.setName("orthVarLabel");

        oldOrthVarLabel.setText(resourceMap.getString("oldOrthVarLabel.text"));
        oldOrthVarLabel.setToolTipText(resourceMap.getString("oldOrthVarLabel.toolTipText"));
        oldOrthVarLabel.setName("oldOrthVarLabel");

        orthVarTextField.setText(resourceMap.getString("orthVarTextField.text"));
        orthVarTextField.setName("orthVarTextField");

        oldOrthFormTextField.setText(resourceMap.getString("oldOrthFormTextField.text"));
        oldOrthFormTextField.setName("oldOrthFormTextField");

        oldOrthVarTextField.setText(resourceMap.getString("oldOrthVarTextField.text"));
        oldOrthVarTextField.setName("oldOrthVarTextField");

        // Horizontal layout: three stacked rows share the panel width. They are the checkboxes,
        // the buttons, and two label and field blocks with right-aligned labels and fields that
        // stretch from a preferred width of 246.
        GroupLayout propertiesPanelLayout = new GroupLayout(propertiesPanel);
        propertiesPanel.setLayout(propertiesPanelLayout);
        propertiesPanelLayout.setHorizontalGroup(
            propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(propertiesPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(namedEntityCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(styleMarkingCheckBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(artificialCheckBox)
                .addGap(87, 87, 87))
            .addGroup(propertiesPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(closeButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(resetButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(saveChangesButton)
                .addContainerGap())
            .addGroup(propertiesPanelLayout.createSequentialGroup()
                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.LEADING, propertiesPanelLayout.createSequentialGroup()
                        .addGap(32, 32, 32)
                        .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(idLabel)
                            .addComponent(orthFormLabel)
                            .addComponent(orthVarLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(idContentLabel)
                            .addComponent(orthVarTextField, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)
                            .addComponent(orthFormTextField, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE)))
                    .addGroup(GroupLayout.Alignment.LEADING, propertiesPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(oldOrthVarLabel)
                            .addComponent(oldOrthFormLabel)
                            .addComponent(sourceLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(sourceTextField)
                            .addComponent(oldOrthVarTextField)
                            .addComponent(oldOrthFormTextField, GroupLayout.DEFAULT_SIZE, 246, Short.MAX_VALUE))))
                .addGap(72, 72, 72))
        );
        // Vertical order from top to bottom is id, orthographic form, variant, old form, old
        // variant, source, checkboxes and buttons; each row aligns its label and field on their
        // baseline.
        propertiesPanelLayout.setVerticalGroup(
            propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(propertiesPanelLayout.createSequentialGroup()
                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(idLabel)
                    .addComponent(idContentLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(orthFormLabel)
                    .addComponent(orthFormTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(4, 4, 4)
                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(orthVarTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(orthVarLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(oldOrthFormTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(oldOrthFormLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(oldOrthVarTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(oldOrthVarLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(sourceTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sourceLabel))
                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(namedEntityCheckBox)
                    .addComponent(styleMarkingCheckBox)
                    .addComponent(artificialCheckBox, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(closeButton)
                    .addComponent(resetButton)
                    .addComponent(saveChangesButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Gives the source label an accessible name taken from the resource map key as written.
        sourceLabel.getAccessibleContext().setAccessibleName(resourceMap.getString("jLabel3.AccessibleContext.accessibleName")); // NOI18N

        // The properties panel fills the content pane, with container gaps only above and below
        // it.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(propertiesPanel, GroupLayout.DEFAULT_SIZE, 421, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(propertiesPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Sizes the dialog to the preferred size of its layout.
        pack();
    }

    /**
     * Components created in initComponents; they stay null until it runs, which both constructors
     * call first.
     */
    private JCheckBox artificialCheckBox;
    private JButton closeButton;
    private JLabel idContentLabel;
    private JLabel idLabel;
    private JCheckBox namedEntityCheckBox;
    private JLabel oldOrthFormLabel;
    private JTextField oldOrthFormTextField;
    private JLabel oldOrthVarLabel;
    private JTextField oldOrthVarTextField;
    private JLabel orthFormLabel;
    private JTextField orthFormTextField;
    private JLabel orthVarLabel;
    private JTextField orthVarTextField;
    private JPanel propertiesPanel;
    private JButton resetButton;
    private JButton saveChangesButton;
    private JLabel sourceLabel;
    private JTextField sourceTextField;
    private JCheckBox styleMarkingCheckBox;
}
