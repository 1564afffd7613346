/*
 * Holds two synset ends and a chosen relation type name, and lets the user link them as a
 * conceptual relation. Other code fills the ends through setFromSynset and setToSynset and the
 * type names through setConRelTypes. After each change to the ends, conRelChanged recomputes two
 * bound properties, and the Swing Application Framework reads them to enable the reverse, save and
 * clear buttons. Saving calls addRelation on the from synset, clears both ends and refreshes the
 * synset table of the main view. Until setConRelTypes has run, the combo box keeps the empty model
 * that initComponents gives it, so it has no type to select.
 */
package evtanor.editor;

import evtanor.dbapi.Synset;

import java.util.List;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * Defines the panel in which the user can create conceptual relations between
 * selected synsets.
 */
public class ConRelEditorPanel extends JPanel {

    /**
     * From and to never hold the same object, because each setter refuses the synset held by the
     * other end.
     */
    private Synset fromSynset = null;
    private Synset toSynset = null;
    // the "properties" behind the GUI actions:
    private boolean conRelSaveable = false;
    /**
     * True while at least one end is set; it enables Clear, while conRelSaveable needs both ends
     * and enables Reverse and Save.
     */
    private boolean conRelModified = false;
    private ComboBoxListModel conRelTypesListModel;
    private JButton clearButton;
    private JLabel fromLabel;
    private JTextField fromSynsetTextField;
    private JComboBox conRelTypesComboBox;
    private JButton reverseDirectionButton;
    private JButton saveButton;
    private JLabel toLabel;
    private JTextField toSynsetTextField;

    public ConRelEditorPanel() {
        initComponents();
    }

    /**
     * Lets the combo box be filled with new conceptual relation types.
     */
    protected void setConRelTypes(List<String> conRelTypes) {
        // A fresh model replaces the old one, so the earlier selection is dropped; with an empty
        // list nothing is selected and getSelectedItem returns null.
        conRelTypesListModel = new ComboBoxListModel(conRelTypes);
        conRelTypesComboBox.setModel(conRelTypesListModel);
    }

    protected void setFromSynset(Synset newFromSynset) {
        // The check compares references, not equals. When the synset is the one already held at
        // the to end, nothing changes and no property change fires.
        if (newFromSynset != toSynset) {
            fromSynset = newFromSynset;
            // Shows the id, a comma and the orth forms, e.g. a synset with id 12 reads "12, "
            // followed by whatever getAllOrthForms returns.
            fromSynsetTextField.setText
                    (fromSynset.getId() + ", " + fromSynset.getAllOrthForms());
            // Runs after the field is assigned, so the enabled states see the new end.
            conRelChanged();
        }
    }

    /**
     * Mirrors setFromSynset: a synset already held at the from end is ignored.
     */
    protected void setToSynset(Synset newToSynset) {
        if (newToSynset != fromSynset) {
            toSynset = newToSynset;
            toSynsetTextField.setText
                    (toSynset.getId() + ", " + toSynset.getAllOrthForms());
            conRelChanged();
        }
    }

    /**
     * Enabled only while both ends are set, so neither synset is null here.
     */
    @Action (enabledProperty = "conRelSaveable")
    public void reverseDir() {
        // exchange synsets and update their appearance
        Synset oldfromSynset = fromSynset;
        // Swaps the ends through the temporary oldfromSynset; each text field is refreshed right
        // after its end changes.
        fromSynset = toSynset;
        fromSynsetTextField.setText
                (fromSynset.getId() + ", " + fromSynset.getAllOrthForms());
        toSynset = oldfromSynset;
        toSynsetTextField.setText
                (toSynset.getId() + ", " + toSynset.getAllOrthForms());
        // Both ends stay set through the swap, so neither property changes value and
        // firePropertyChange notifies nobody; the call only keeps the properties consistent.
        conRelChanged();
    }

    @Action (enabledProperty = "conRelSaveable")
    public void saveNewConRel() {
        // The selected item is the relation type name taken from the strings given to
        // setConRelTypes, and it is passed on unchanged.
        fromSynset.addRelation((String)conRelTypesComboBox.getSelectedItem(),
                                toSynset);
        // Clearing sets both properties to false, which disables Save until two ends are chosen
        // again.
        clearRelation();
        // refresh the synset table of the main view
        ((EvtaNorEditorView) Application.getInstance(EvtaNorEditorApp.class)
                .getMainView()).refreshSynsetTable(true);
    }

    @Action (enabledProperty = "conRelModified")
    public void clearRelation() {
        // The ends are reset directly, because the setters would read getId from a null synset to
        // build the text.
        fromSynset = null;
        toSynset = null;
        // Both text fields go back to the same resource strings that initComponents shows at
        // start.
        ResourceMap resourceMap = Application.getInstance(EvtaNorEditorApp.class).
                getContext().getResourceMap(ConRelEditorPanel.class);
        fromSynsetTextField.setText(
                resourceMap.getString("fromSynsetTextField.text"));
        toSynsetTextField.setText(
                resourceMap.getString("toSynsetTextField.text"));
        // With both ends null, both properties become false and all three actions are disabled.
        conRelChanged();
    }

    /**
     * Tells whether a conceptual relation can be created now.
     */
    public boolean isConRelSaveable() {
        return conRelSaveable;
    }

    /**
     * Tells whether at least one synset of the relation has been set.
     */
    public boolean isConRelModified() {
        return conRelModified;
    }

    /**
     * Specifies the values of the conRelSaveable and the conRelModified
     * variable that depend on the currently defined conceptual relation.
     */
    private void conRelChanged() {
        // The property names passed here must match the enabledProperty strings of the @Action
        // methods exactly, or the buttons never change state. firePropertyChange stays silent when
        // the old and new values are equal.
        boolean oldValue = this.conRelSaveable;
        // Example: with only the from end set, saveable is false and modified is true, so only
        // Clear is enabled.
        this.conRelSaveable = (this.fromSynset != null) && (this.toSynset != null);
        this.firePropertyChange("conRelSaveable",
            oldValue, this.conRelSaveable);
        oldValue = this.conRelModified;
        // Must be computed after the saveable step above, since both read the same two fields but
        // are fired separately.
        this.conRelModified = (this.fromSynset != null) || (this.toSynset != null);
        this.firePropertyChange("conRelModified",
            oldValue, this.conRelModified);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        fromSynsetTextField = new JTextField();
        toSynsetTextField = new JTextField();
        reverseDirectionButton = new JButton();
        conRelTypesComboBox = new JComboBox<Object>();
        saveButton = new JButton();
        clearButton = new JButton();
        fromLabel = new JLabel();
        toLabel = new JLabel();

        // The resource map belongs to this class and supplies the border title, the labels, the
        // button texts and the placeholder texts of the fields.
        ResourceMap resourceMap = Application.getInstance(EvtaNorEditorApp.class).getContext().getResourceMap(ConRelEditorPanel.class);
        setBorder(BorderFactory.createTitledBorder(resourceMap.getString("Form.border.title"))); // NOI18N
        setName("Form"); // NOI18N

        // Not editable; the synsets are set only through setFromSynset and setToSynset.
        fromSynsetTextField.setEditable(false);
        fromSynsetTextField.setText(resourceMap.getString("fromSynsetTextField.text")); // NOI18N
        fromSynsetTextField.setName("fromSynsetTextField"); // NOI18N

        toSynsetTextField.setEditable(false);
        toSynsetTextField.setText(resourceMap.getString("toSynsetTextField.text")); // NOI18N
        toSynsetTextField.setName("toSynsetTextField"); // NOI18N

        // The action map is built for this instance, so each action calls the method of the same
        // name on this panel and reads its enabledProperty through isConRelSaveable or
        // isConRelModified.
        ActionMap actionMap = Application.getInstance(EvtaNorEditorApp.class).getContext().getActionMap(ConRelEditorPanel.class, this);
        reverseDirectionButton.setAction(actionMap.get("reverseDir")); // NOI18N
        // setAction copies the action's own name text onto the button; the setText that follows
        // overrides it with the resource text, so the order of the two calls matters.
        reverseDirectionButton.setText(resourceMap.getString("reverseDirectionButton.text")); // NOI18N
        reverseDirectionButton.setName("reverseDirectionButton"); // NOI18N

        conRelTypesComboBox.setName("conRelTypesComboBox"); // NOI18N

        saveButton.setAction(actionMap.get("saveNewConRel")); // NOI18N
        saveButton.setText(resourceMap.getString("saveButton.text")); // NOI18N
        saveButton.setName("saveButton"); // NOI18N

        clearButton.setAction(actionMap.get("clearRelation")); // NOI18N
        clearButton.setText(resourceMap.getString("clearButton.text")); // NOI18N
        clearButton.setName("clearButton"); // NOI18N

        fromLabel.setText(resourceMap.getString("fromLabel.text")); // NOI18N
        fromLabel.setName("fromLabel"); // NOI18N

        toLabel.setText(resourceMap.getString("toLabel.text")); // NOI18N
        toLabel.setName("toLabel"); // NOI18N

        // Horizontally there are three columns: labels aligned right, then the combo box
        // (preferred width 171) above the to field and the from field (preferred width 226), then
        // Clear and Save beside each other above a stretched Reverse button, with a gap of 41 on
        // the right.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(fromLabel)
                    .addComponent(toLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(conRelTypesComboBox, GroupLayout.PREFERRED_SIZE, 171, GroupLayout.PREFERRED_SIZE)
                    .addComponent(toSynsetTextField)
                    .addComponent(fromSynsetTextField, GroupLayout.PREFERRED_SIZE, 226, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(clearButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saveButton))
                    .addComponent(reverseDirectionButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(41, 41, 41))
        );
        // Vertically the from and to rows sit on their baselines, while Reverse is pushed down 17
        // beside them; the combo box, Save and Clear share the last baseline row.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(fromLabel)
                            .addComponent(fromSynsetTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(toLabel)
                            .addComponent(toSynsetTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(17, 17, 17)
                        .addComponent(reverseDirectionButton)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(conRelTypesComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(saveButton)
                    .addComponent(clearButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }
}
