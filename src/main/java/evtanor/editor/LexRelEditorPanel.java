/*
 * Collects a source lexical unit, a target lexical unit and a relation type, then creates the
 * relation between the two units. The setters fill two read-only text fields, and every change to
 * the pair goes through lexRelChanged. That method recomputes two boolean properties and fires
 * property-change events for them. Through the enabledProperty names on the Swing Application
 * Framework actions bound in initComponents, these properties enable reverse and save when both
 * units are set, and clear when at least one is set. Saving adds the relation to the source unit,
 * resets the panel and refreshes the main view's lexical unit table. The type list comes only from
 * setLexRelTypes.
 */
package evtanor.editor;

import evtanor.dbapi.LexUnit;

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
 * Defines the panel in which the user can create lexical relations between
 * selected lexical units.
 */
public class LexRelEditorPanel extends JPanel {

    /**
     * Source of the relation; it is null until set and becomes null again after clearing.
     */
    private LexUnit fromLexUnit = null;
    private LexUnit toLexUnit = null;
    // the "properties" behind the GUI actions:
    private boolean lexRelSaveable = false;
    /**
     * True while at least one unit is set; it enables the clear action.
     */
    private boolean lexRelModified = false;
    /**
     * Model of the type combo box, replaced on every call to setLexRelTypes.
     */
    private ComboBoxListModel lexRelTypesListModel;
    private JButton clearButton;
    private JLabel fromLabel;
    private JTextField fromLexUnitTextField;
    private JComboBox lexRelTypesComboBox;
    private JButton reverseDirectionButton;
    private JButton saveButton;
    private JLabel toLabel;
    private JTextField toLexUnitTextField;

    public LexRelEditorPanel() {
        initComponents();
    }

    /**
     * Lets the combo box be filled with new lexical relation types.
     */
    protected void setLexRelTypes(List<String> lexRelTypes) {
        // Builds a new model around the given list instead of editing the old model.
        lexRelTypesListModel = new ComboBoxListModel(lexRelTypes);
        lexRelTypesComboBox.setModel(lexRelTypesListModel);
    }

    protected void setFromLexUnit(LexUnit newFromLexUnit) {
        // Rejects the unit that is already the target, compared by reference, so the same object
        // cannot be both ends. A different object with the same id still passes.
        if (newFromLexUnit != toLexUnit) {
            fromLexUnit = newFromLexUnit;
            // The field shows the id, a comma and the orthographic form, for example "42, house".
            fromLexUnitTextField.setText
                    (fromLexUnit.getId() + ", " + fromLexUnit.getOrthForm());
            lexRelChanged();
        }
    }

    protected void setToLexUnit(LexUnit newToLexUnit) {
        // Mirrors setFromLexUnit: the current source is refused as the target by reference.
        if (newToLexUnit != fromLexUnit) {
            toLexUnit = newToLexUnit;
            toLexUnitTextField.setText
                    (toLexUnit.getId() + ", " + toLexUnit.getOrthForm());
            lexRelChanged();
        }
    }

    /**
     * Enabled only while both units are set, so the swap below never reads a null unit.
     */
    @Action (enabledProperty = "lexRelSaveable")
    public void reverseDir() {
        // exchange lexical units and update their appearance
        LexUnit oldfromLexUnit = fromLexUnit;
        // The two units trade places and both fields are rewritten. lexRelChanged then fires no
        // event, because both properties keep their values.
        fromLexUnit = toLexUnit;
        fromLexUnitTextField.setText
                (fromLexUnit.getId() + ", " + fromLexUnit.getOrthForm());
        toLexUnit = oldfromLexUnit;
        toLexUnitTextField.setText
                (toLexUnit.getId() + ", " + toLexUnit.getOrthForm());
        lexRelChanged();
    }

    @Action (enabledProperty = "lexRelSaveable")
    public void saveNewLexRel() {
        // The relation type is the string currently selected in the combo box, and the relation is
        // attached through the source unit.
        fromLexUnit.addRelation((String)lexRelTypesComboBox.getSelectedItem(),
                                toLexUnit);
        // Clearing right after adding nulls both units and disables save, so a second click cannot
        // add the same relation again.
        clearRelation();
        // refresh the lexical unit table of the main view
        ((EvtaNorEditorView) Application.getInstance(EvtaNorEditorApp.class)
                .getMainView()).refreshLexUnitTable(true);
    }

    @Action (enabledProperty = "lexRelModified")
    public void clearRelation() {
        // Both units are dropped, and the placeholder texts come back from the same resource keys
        // that initComponents uses.
        fromLexUnit = null;
        toLexUnit = null;
        ResourceMap resourceMap = Application.getInstance(EvtaNorEditorApp.class).
                getContext().getResourceMap(LexRelEditorPanel.class);
        fromLexUnitTextField.setText(
                resourceMap.getString("fromLexUnitTextField.text"));
        toLexUnitTextField.setText(
                resourceMap.getString("toLexUnitTextField.text"));
        // Both properties become false here, which disables reverse, save and clear.
        lexRelChanged();
    }

    /**
     * Tells whether a lexical relation can be created now.
     */
    public boolean isLexRelSaveable() {
        return lexRelSaveable;
    }

    /**
     * Tells whether at least one lexical unit of the relation has been set.
     */
    public boolean isLexRelModified() {
        return lexRelModified;
    }

    /**
     * Specifies the values of the lexRelSaveable and the lexRelModified
     * variable that depend on the currently defined lexical relation.
     */
    private void lexRelChanged() {
        // Each old value is read before it is recomputed so that firePropertyChange gets the pair.
        // No event goes out when the value is unchanged. For example, setting the first unit
        // leaves lexRelSaveable false and sends nothing for it, while lexRelModified goes from
        // false to true and enables clear.
        boolean oldValue = this.lexRelSaveable;
        this.lexRelSaveable = (this.fromLexUnit != null) && (this.toLexUnit != null);
        this.firePropertyChange("lexRelSaveable",
            oldValue, this.lexRelSaveable);
        oldValue = this.lexRelModified;
        this.lexRelModified = (this.fromLexUnit != null) || (this.toLexUnit != null);
        this.firePropertyChange("lexRelModified",
            oldValue, this.lexRelModified);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // Components are created first because the resource and action lookups below configure
        // them.
        fromLexUnitTextField = new JTextField();
        toLexUnitTextField = new JTextField();
        reverseDirectionButton = new JButton();
        lexRelTypesComboBox = new JComboBox<Object>();
        saveButton = new JButton();
        clearButton = new JButton();
        fromLabel = new JLabel();
        toLabel = new JLabel();

        // Texts and the border title are read from this class's resource map, by keys built from
        // each component's name.
        ResourceMap resourceMap = Application.getInstance(EvtaNorEditorApp.class).getContext().getResourceMap(LexRelEditorPanel.class);
        setBorder(BorderFactory.createTitledBorder(resourceMap.getString("Form.border.title"))); // NOI18N
        setName("Form"); // NOI18N

        // The unit fields cannot be typed in; only setFromLexUnit, setToLexUnit, reverseDir and
        // clearRelation change their text.
        fromLexUnitTextField.setEditable(false);
        fromLexUnitTextField.setText(resourceMap.getString("fromLexUnitTextField.text")); // NOI18N
        fromLexUnitTextField.setName("fromLexUnitTextField"); // NOI18N

        toLexUnitTextField.setEditable(false);
        toLexUnitTextField.setText(resourceMap.getString("toLexUnitTextField.text")); // NOI18N
        toLexUnitTextField.setName("toLexUnitTextField"); // NOI18N

        // The action map links each control to the @Action method of the same name on this panel,
        // and takes its enabled state from the property named in that annotation.
        ActionMap actionMap = Application.getInstance(EvtaNorEditorApp.class).getContext().getActionMap(LexRelEditorPanel.class, this);
        reverseDirectionButton.setAction(actionMap.get("reverseDir")); // NOI18N
        reverseDirectionButton.setText(resourceMap.getString("reverseDirectionButton.text")); // NOI18N
        reverseDirectionButton.setName("reverseDirectionButton"); // NOI18N

        lexRelTypesComboBox.setAction(actionMap.get("setLexRelType")); // NOI18N
        lexRelTypesComboBox.setName("lexRelTypesComboBox"); // NOI18N

        saveButton.setAction(actionMap.get("saveNewLexRel")); // NOI18N
        saveButton.setText(resourceMap.getString("saveButton.text")); // NOI18N
        saveButton.setName("saveButton"); // NOI18N

        clearButton.setAction(actionMap.get("clearRelation")); // NOI18N
        clearButton.setText(resourceMap.getString("clearButton.text")); // NOI18N
        clearButton.setName("clearButton"); // NOI18N

        fromLabel.setText(resourceMap.getString("fromLabel.text")); // NOI18N
        fromLabel.setName("fromLabel"); // NOI18N

        toLabel.setText(resourceMap.getString("toLabel.text")); // NOI18N
        toLabel.setName("toLabel"); // NOI18N

        // Horizontally, the labels sit right-aligned in a column left of the fields and the combo
        // box. The combo box is fixed at 171 pixels and the source field at 226. The clear and
        // save buttons sit side by side, with the reverse button spanning them on the far right.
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
                    .addComponent(lexRelTypesComboBox, GroupLayout.PREFERRED_SIZE, 171, GroupLayout.PREFERRED_SIZE)
                    .addComponent(toLexUnitTextField)
                    .addComponent(fromLexUnitTextField, GroupLayout.PREFERRED_SIZE, 226, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(clearButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saveButton))
                    .addComponent(reverseDirectionButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(41, 41, 41))
        );
        // Vertically, the from and to rows share baselines with their labels, and the reverse
        // button is set 17 pixels down beside them. The combo box, save and clear then follow on
        // one baseline row.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(fromLabel)
                            .addComponent(fromLexUnitTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(toLabel)
                            .addComponent(toLexUnitTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(17, 17, 17)
                        .addComponent(reverseDirectionButton)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lexRelTypesComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(saveButton)
                    .addComponent(clearButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }
}
