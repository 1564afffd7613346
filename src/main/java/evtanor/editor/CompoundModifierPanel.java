package evtanor.editor;

import evtanor.dbapi.Compound;
import evtanor.dbapi.CompoundCategory;
import evtanor.dbapi.CompoundProperty;
import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.LexUnit;
import evtanor.logging.Log;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.DefaultFocusManager;
import javax.swing.border.TitledBorder;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

/**
 * A panel for modifying or creating a simplex (first or second) modifier
 * of a compound.
 */
public class CompoundModifierPanel extends javax.swing.JPanel {

    /**
     * Must be set before an id is entered for an existing compound, since saveModId looks lex
     * units up here.
     */
    private EvtaNor evtaNor;
    /**
     * Null while a new compound is entered. Then no save touches a compound, and only the modifier
     * 1 lemma updates the parent's save button.
     */
    private Compound comp;
    /**
     * Defaults to false, so the panel acts as modifier 2 until setModNumber is called.
     */
    private boolean mod1;

    private javax.swing.JTextField categoryTextField;
    private javax.swing.JFormattedTextField modifierIdTextField;
    private javax.swing.JTextField modifierLemmaTextField;
    private javax.swing.JTextField propertyTextField;
    
    /**
     * Creates a CompoundModifierPanel object.
     */
    public CompoundModifierPanel() {
        initComponents();
        DefaultFocusManager focusManager = new DefaultFocusManager();
        modifierLemmaTextField.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                saveModLemma();
                // Moving focus also fires this field's focusLost, which runs the same save a
                // second time. Each save must therefore change nothing when the text already
                // matches the compound.
                focusManager.focusNextComponent();
            }
        });
        modifierIdTextField.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                saveModId();
                focusManager.focusNextComponent();
            }
        });
        propertyTextField.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                saveModProperty();
                focusManager.focusNextComponent();
            }
        });
        categoryTextField.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                saveModCat();
                focusManager.focusNextComponent();
            }
        });
    }

    public void setEvtanor(EvtaNor evtaNor) {
        this.evtaNor = evtaNor;
    }

    /**
     * Sets the compound property model, based on which the compound
     * property types can be auto-completed.
     * 
     * @param compPropertyTypes
     *              A list containing all possible compound property types.
     */
    public void setPropertyModel(List<String> compPropertyTypes) {
        // With strict matching, typed text is limited to entries of the list, which are the values
        // saveModProperty looks up.
        AutoCompleteDecorator.decorate(propertyTextField, compPropertyTypes, true);
        propertyTextField.setToolTipText(compPropertyTypes.toString());
    }
    
    /**
     * Sets the compound category model, based on which the
     * compound category types can be auto-completed.
     * 
     * @param compCatTypes
     *              A list containing all possible compound category types.
     */
    public void setCategoryModel(List<String> compCatTypes) {
        // With strict matching, typed text is limited to entries of the list, which are the values
        // saveModCat looks up.
        AutoCompleteDecorator.decorate(categoryTextField, compCatTypes, true);
        categoryTextField.setToolTipText(compCatTypes.toString());
    }

    /**
     * Sets the number of the modifier to be 1 or 2 and updates the border title.
     * 
     * @param mod1
     *              true for modifier 1, false for modifier 2.
     */
    public void setModNumber(boolean mod1) {
        // The cast relies on the titled border set in initComponents.
        this.mod1 = mod1;
        ((TitledBorder) getBorder()).setTitle("Modifier " + (mod1 ? "1" : "2"));
    }

    public void setCompound(Compound clickedComp) {
        this.comp = clickedComp;
    }
    
    /**
     * Saves the additional modifier information, which is
     * <p>
     * - the modifier property
     * - the modifier lex unit id
     * - the modifier category
     */
    public void saveAdditionalInfo() {
        // The lemma is not saved here. Each save compares against the compound and logs only its
        // own field.
        saveModProperty();
        saveModId();
        saveModCat();
    }
    
    /**
     * Sets the content of the modifier panel, which is modifier lemma,
     * modifier id, modifier property, and modifier category.
     * 
     * @param modLemma the modifier lemma
     * @param modId the modifier lex unit id
     * @param modProperty the modifier property
     * @param modCat the modifier category
     */
    public void setContent(String modLemma, String modId, String modProperty, String modCat) {
        // setText fires no focus or action event, so filling the fields saves nothing.
        modifierLemmaTextField.setText(modLemma);
        modifierIdTextField.setText(modId);
        propertyTextField.setText(modProperty);
        categoryTextField.setText(modCat);
    }

    /**
     * Displays the given compound property, or "---" if there is none.
     * 
     * @param modProperty
     *              The compound property to be displayed.
     */
    public void setAttribute(CompoundProperty modProperty) {
        // "---" is the text that saveModProperty reads as no property.
        if (modProperty != null) {
            propertyTextField.setText(modProperty.getProperty());
        } else {
            propertyTextField.setText("---");
        }
    }
    
    /**
     * Saves modifier lemma text field content changes. If the compound exists,
     * the modifier of the compound is changed to the entered text. Otherwise, for
     * modifier 1, the save button of the parent panel is enabled if the new compound
     * can be saved.
     */
    private void saveModLemma() {
        String newMod = modifierLemmaTextField.getText().trim();
        if (comp != null) {
            if (mod1) {
                // Modifier 1 cannot be emptied: empty text restores the stored lemma. If modifier
                // 1 is already null, empty text falls through and is stored as an empty string.
                if (newMod.equals("") && comp.getModifier1() != null) {
                    modifierLemmaTextField.setText(comp.getModifier1());
                } else if (!newMod.equals(comp.getModifier1())) {
                    String oldContent = comp.toLogString();
                    comp.setModifier1(newMod);
                    Log.log(comp.getId(), "compound_table", "modifier1", oldContent, comp.toLogString());
                    EvtaNor.mergeEntity(comp);
                }
            } else if (comp.getModifier2() != null && !newMod.equals(comp.getModifier2())
                    || comp.getModifier2() == null && newMod.length() > 0) {
                // This snapshot is taken before the nested saves below, so the modifier2 log
                // entry's old value still shows the lex unit and category that those saves remove.
                String oldContent = comp.toLogString();
                // An emptied modifier 2 is removed together with its lex unit and category. The id
                // field is cleared and the category set to "---" so that saveModId and saveModCat
                // null them. The property is left as it is.
                if (newMod.length() == 0) {
                    newMod = null;
                    modifierIdTextField.setText("");
                    categoryTextField.setText("---");
                    saveModId();
                    saveModCat();
                }
                comp.setModifier2(newMod);
                Log.log(comp.getId(), "compound_table", "modifier2", oldContent, comp.toLogString());
                EvtaNor.mergeEntity(comp);
            }
        } else if (mod1) {
            // Precondition: with no compound, this panel must sit directly in a CompoundsPanel.
            // Otherwise the cast throws ClassCastException.
            CompoundsPanel parent = (CompoundsPanel) getParent();
            if (parent.newCompoundSaveable()) {
                parent.enableSaveNewCompoundButton(true);
            }
        }
    }

    /**
     * Saves modifier id text field content changes to modifier 1 or modifier 2 of the compound.
     * It is checked whether the id exists in EvtaNor and whether the orth forms of the found
     * lex unit contain the modifier lemma. If this is the case, the modifier 1 or modifier 2
     * lex unit of the compound object is set to this lex unit.
     * In case the text field is empty, the value is saved as NULL in the database.
     * Otherwise, the original content of the text field is restored, and nothing is saved.
     */
    private void saveModId() {
        String newId = modifierIdTextField.getText().trim();
        if (comp != null) {
            // Built as a string so it can be compared with the field text. It stays "" when no lex
            // unit is set, which matches an empty field.
            String oldId = "";
            if (mod1) {
                if (comp.getMod1LexUnit() != null) {
                    oldId += comp.getMod1LexUnit().getId();
                }
                String oldContent = comp.toLogString();
                // Only digit strings within the int range are looked up; longer ones, e.g.
                // "99999999999", put the old id back.
                if (!newId.equals(oldId) && newId.matches("\\d{1,10}") && Long.parseLong(newId) <= Integer.MAX_VALUE) {
                    int potentialId = Integer.valueOf(newId);
                    if (evtaNor.getLexUnitByID(potentialId) != null) {
                        LexUnit lu = evtaNor.getLexUnitByID(potentialId);
                        // The lex unit must list the lemma currently typed in the lemma field,
                        // which may not be saved yet. Otherwise the old id is put back and nothing
                        // is saved.
                        if (lu.getOrthForms().contains(modifierLemmaTextField.getText().trim())) {
                            comp.setMod1LexUnit(lu);
                            Log.log(comp.getId(), "compound_table", "mod1_lex_unit_id", oldContent, comp.toLogString());
                            EvtaNor.mergeEntity(comp);
                        } else {
                            modifierIdTextField.setText(oldId);
                        }
                    } else {
                        modifierIdTextField.setText(oldId);
                    }
                } else if (!newId.equals(oldId) && newId.equals("")) {
                    comp.setMod1LexUnit(null);
                    Log.log(comp.getId(), "compound_table", "mod1_lex_unit_id", oldContent, comp.toLogString());
                    EvtaNor.mergeEntity(comp);
                } else {
                    modifierIdTextField.setText(oldId);
                }
            }
            else {
                if (comp.getMod2LexUnit() != null) {
                    oldId += comp.getMod2LexUnit().getId();
                }
                String oldContent = comp.toLogString();
                if (!newId.equals(oldId) && newId.matches("\\d{1,10}") && Long.parseLong(newId) <= Integer.MAX_VALUE) {
                    int potentialId = Integer.valueOf(newId);
                    if (evtaNor.getLexUnitByID(potentialId) != null) {
                        LexUnit lu = evtaNor.getLexUnitByID(potentialId);
                        if (lu.getOrthForms().contains(modifierLemmaTextField.getText().trim())) {
                            comp.setMod2LexUnit(lu);
                            Log.log(comp.getId(), "compound_table", "mod2_lex_unit_id", oldContent, comp.toLogString());
                            EvtaNor.mergeEntity(comp);
                        } else {
                            modifierIdTextField.setText(oldId);
                        }
                    } else {
                        modifierIdTextField.setText(oldId);
                    }
                } else if (!newId.equals(oldId) && newId.equals("")) {
                    comp.setMod2LexUnit(null);
                    Log.log(comp.getId(), "compound_table", "mod2_lex_unit_id", oldContent, comp.toLogString());
                    EvtaNor.mergeEntity(comp);
                } else {
                    modifierIdTextField.setText(oldId);
                }
            }
        }
    }

    /**
     * Saves compound property text field content changes. If the text field contains
     * "---", the modifier compound property is set to NULL. Otherwise, the compound
     * property of the modifier is updated with the property looked up by the text
     * field value.
     */
    private void saveModProperty() {
        String modProperty = propertyTextField.getText().trim();
        CompoundProperty newModProperty = null;
        // "---" stands for no property. Any other text, including an empty field, is looked up.
        // getSingleResult throws NoResultException if no property matches, even when no compound
        // is set.
        if (!modProperty.equals(("---"))) {
            newModProperty = (CompoundProperty) EvtaNor.getEntityManager()
                    .createNamedQuery("CompoundProperty.findByProperty").setParameter("property", modProperty).getSingleResult();
        }
        if (comp != null) {
            String oldContent = comp.toLogString();
            // Sets and logs only when old and new differ; the null checks let a property be added
            // or removed.
            if (mod1 && (comp.getMod1Property() == null && newModProperty != null
                    || comp.getMod1Property() != null && !comp.getMod1Property().equals(newModProperty))) {
                comp.setMod1Property(newModProperty);
                Log.log(comp.getId(), "compound_table", "mod1_property", oldContent, comp.toLogString());
            } else if (!mod1 && (comp.getMod2Property() == null && newModProperty != null
                    || comp.getMod2Property() != null && !comp.getMod2Property().equals(newModProperty))) {
                comp.setMod2Property(newModProperty);
                Log.log(comp.getId(), "compound_table", "mod2_property", oldContent, comp.toLogString());
            }
            // Merged even when nothing changed above.
            EvtaNor.mergeEntity(comp);
        }
    }
   
    /**
     * Saves category text field content changes. If the text field contains
     * "---", the modifier compound category is set to NULL. Otherwise, the
     * category of the modifier is updated with the category looked up by the
     * text field value.
     */
    private void saveModCat() {
        String modCat = categoryTextField.getText().trim();
        CompoundCategory newModCat = null;
        // "---" stands for no category. Any other text, including an empty field, is looked up.
        // getSingleResult throws NoResultException if no category matches.
        if (!modCat.equals(("---"))) {
            newModCat = (CompoundCategory) EvtaNor.getEntityManager()
                    .createNamedQuery("CompoundCategory.findByCategory").setParameter("category", modCat).getSingleResult();
        }
        if (comp != null) {
            String oldContent = comp.toLogString();
            if (mod1 && (comp.getMod1Category() == null && newModCat != null
                    || comp.getMod1Category() != null && !comp.getMod1Category().equals(newModCat))) {
                comp.setMod1Category(newModCat);
                Log.log(comp.getId(), "compound_table", "mod1_category", oldContent, comp.toLogString());
            } else if (!mod1 && (comp.getMod2Category() == null && newModCat != null
                    || comp.getMod2Category() != null && !comp.getMod2Category().equals(newModCat))) {
                comp.setMod2Category(newModCat);
                Log.log(comp.getId(), "compound_table", "mod2_category", oldContent, comp.toLogString());
            }
            // Merged even when nothing changed above.
            EvtaNor.mergeEntity(comp);
        }
    }

    /**
     * Checks if the modifier lemma field has non-whitespace text.
     */
    public boolean modifierSaveable() {
        // Whitespace-only text counts as empty.
        return modifierLemmaTextField.getText().trim().length() > 0;
    }

    /**
     * Returns the modifier lemma.
     */
    public String getModifierLemma() {
        return modifierLemmaTextField.getText().trim();
    }
    
    private void initComponents() {

        modifierLemmaTextField = new javax.swing.JTextField();
        modifierIdTextField = new javax.swing.JFormattedTextField();
        propertyTextField = new javax.swing.JTextField();
        categoryTextField = new javax.swing.JTextField();

        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(evtanor.editor.EvtaNorEditorApp.class).getContext().getResourceMap(CompoundModifierPanel.class);
        setBorder(javax.swing.BorderFactory.createTitledBorder(null, resourceMap.getString("Form.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.ABOVE_TOP)); // NOI18N
        setName("Form"); // NOI18N

        modifierLemmaTextField.setText(resourceMap.getString("modifierLemmaTextField.text")); // NOI18N
        modifierLemmaTextField.setName("modifierLemmaTextField"); // NOI18N
        modifierLemmaTextField.addFocusListener(new java.awt.event.FocusAdapter() {

            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                modifierLemmaTextFieldFocusLost(evt);
            }
        });

        modifierIdTextField.setText(resourceMap.getString("modifierIdTextField.text")); // NOI18N
        modifierIdTextField.setName("modifierIdTextField"); // NOI18N
        modifierIdTextField.addFocusListener(new java.awt.event.FocusAdapter() {

            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                modifierIdTextFieldFocusLost(evt);
            }
        });

        propertyTextField.setText(resourceMap.getString("propertyTextField.text")); // NOI18N
        propertyTextField.setName("propertyTextField"); // NOI18N
        propertyTextField.addFocusListener(new java.awt.event.FocusAdapter() {

            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                propertyTextFieldFocusLost(evt);
            }
        });

        categoryTextField.setText(resourceMap.getString("categoryTextField.text")); // NOI18N
        categoryTextField.setName("categoryTextField"); // NOI18N
        categoryTextField.addFocusListener(new java.awt.event.FocusAdapter() {

            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                categoryTextFieldFocusLost(evt);
            }
        });

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(modifierLemmaTextField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE)
                    .add(categoryTextField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE)
                    .add(propertyTextField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, modifierIdTextField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(27, 27, 27)
                .add(modifierLemmaTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(modifierIdTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(propertyTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(categoryTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(0, 0, Short.MAX_VALUE))
        );
    }

    private void modifierLemmaTextFieldFocusLost(java.awt.event.FocusEvent evt) {
        saveModLemma();
    }

    private void modifierIdTextFieldFocusLost(java.awt.event.FocusEvent evt) {
        saveModId();
    }

    private void propertyTextFieldFocusLost(java.awt.event.FocusEvent evt) {
        saveModProperty();
    }

    private void categoryTextFieldFocusLost(java.awt.event.FocusEvent evt) {
        saveModCat();
    }

}
