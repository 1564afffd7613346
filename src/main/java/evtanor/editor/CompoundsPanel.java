/*
 * Shows and edits how one lexical unit splits into a compound: a head lemma, the id of the head's
 * lexical unit, a head property, and two CompoundModifierPanel children for the modifiers. update
 * loads the unit's Compound into the fields and sets the split checkbox. Each head field is
 * written back on Enter or on focus loss, and every change is logged and merged into the database.
 * Toggling the checkbox creates, empties or deletes the compound. A unit with no compound is
 * filled in first and stored in one step by the save-new button. setEvtanor must come before the
 * checkbox, the head id field or that button are used, as they call the evtaNor field.
 */
package evtanor.editor;

import evtanor.dbapi.Compound;
import evtanor.dbapi.CompoundProperty;
import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.LexUnit;
import evtanor.logging.Log;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultFocusManager;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;
import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

public class CompoundsPanel extends JPanel {
	private EvtaNor evtaNor;
	/**
	 * Lexical unit last passed to update; while it is null, neither the checkbox nor
	 * newCompoundSaveable will create a compound.
	 */
	private LexUnit currentLu;
	/**
	 * Compound of currentLu, or null when the unit has none; a compound with a null head is what a
	 * checked split box stands for.
	 */
	private Compound comp;

	private JLabel attributeLabel;
	private JLabel categoryLabel;
	private CompoundModifierPanel compoundModifierPanel1;
	private CompoundModifierPanel compoundModifierPanel2;
	private JFormattedTextField headIdTextField;
	private JTextField headLemmaTextField;
	private JPanel headPanel;
	private JLabel headPropertiesLabel;
	private JTextField headPropertyTextField;
	private JLabel idLabel;
	private JLabel lemmaLabel;
	private JLabel modCategoriesLabel;
	private JLabel modPropertiesLabel;
	private JButton saveNewCompoundButton;
	private JCheckBox splitCheckBox;

	/**
	 * constructor.
	 */
	public CompoundsPanel() {
		initComponents();

		compoundModifierPanel1.setModNumber(true);
		compoundModifierPanel2.setModNumber(false);

		// Shared by the three Enter handlers below. Moving focus on makes the field lose focus, so
		// its focus listener saves a second time, and that second save finds nothing changed.
		final DefaultFocusManager focusManager = new DefaultFocusManager();

		splitCheckBox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent itemEvent) {
				final boolean selected = itemEvent.getStateChange() == ItemEvent.SELECTED;
				// setSelected calls from update and from the No answer below also land here; in
				// those cases only the enabled state changes, as neither branch condition holds.
				enableAllPanels(!selected);

				// if checkbox checked: delete Compound, if unchecked: display Compound
				if(selected) {
					// if head is not null, delete all information in this compound
					if(comp != null && comp.getHead() != null) {
						// Asked only when the compound holds a head, so emptying real data needs a
						// Yes.
						int option = JOptionPane.showConfirmDialog(null, "Are you sure you want to delete the compound"
								+ " information associated with this lexical unit?", "Confirmation",
								JOptionPane.YES_NO_OPTION);

						if(option == JOptionPane.YES_OPTION) {
							// The fields are blanked and the old state is captured for the log
							// before setAlltoNull. The compound object is then merged rather than
							// deleted, so the unit keeps a compound whose head is null.
							clear();
							String oldContent = comp.toLogString();
							comp.setAlltoNull();
							Log.log(comp.getId(), "compound_table", "splitting", oldContent, comp.toString());
							EvtaNor.mergeEntity(comp);
						} else {
							// Unchecking fires this listener again as a deselect; that re-enables
							// the inputs and, since the head is non-null, deletes nothing.
							splitCheckBox.setSelected(false);
						}

						// if the lexical unit has no compound yet
					} else if(currentLu != null && comp == null) {
						// A unit without a compound gets one with all three lemmas null, so the
						// checked state is stored and update shows it checked again.
						clear();

						// create new empty compound
						int newCompId = evtaNor.addCompound(currentLu, null, null, null);
						Compound newComp = evtaNor.getCompoundByID(newCompId);
						comp = newComp;
						Log.log(newCompId, "compound_table", "all", null, newComp.toString());
					}
					// if checkbox unchecked: display Compound
				} else {
					// if compound is empty (e.g. head == null), delete empty compound
					if(comp != null && comp.getHead() == null) {
						// The empty compound is removed, and update reloads the unit so that comp
						// and the fields follow the database.
						evtaNor.deleteCompound(comp);
						update(currentLu);
					}
				}
			}
		});

		// Enter saves the field and moves focus forward; each of the three head fields follows
		// this pattern.
		headLemmaTextField.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				saveHeadLemma();
				focusManager.focusNextComponent();
			}
		});
		headIdTextField.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				saveHeadId();
				focusManager.focusNextComponent();
			}
		});
		headPropertyTextField.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				saveHeadProperty();
				focusManager.focusNextComponent();
			}
		});
	}

	/**
	 * The second modifier panel is indexed with the first panel's child count, so both panels must
	 * have the same number of children.
	 */
	private void enableAllPanels(boolean enable) {
		for(int i=0; i<headPanel.getComponentCount(); i++) {
			headPanel.getComponent(i).setEnabled(enable);
		}
		for(int j=0; j<compoundModifierPanel1.getComponentCount(); j++) {
			compoundModifierPanel1.getComponent(j).setEnabled(enable);
			compoundModifierPanel2.getComponent(j).setEnabled(enable);
		}
	}

	/**
	 * sets the valid property (attribute) types for the head and the modifiers. Removes 'Wortgruppe',
	 * 'Konversion' and 'Eigenname' from the head types and 'Konversion' and 'virtuelle Bildung' from the
	 * modifier types.
	 */
	public void setCompoundPropertyTypes(List<String> compPropertyTypes) {
		// Two separate copies, so the removals below touch neither the caller's list nor each
		// other.
		List<String> headProperties = new ArrayList<>(compPropertyTypes);
		List<String> modProperties = new ArrayList<>(compPropertyTypes);

		// List.remove(Object) drops only the first equal entry and ignores values that are absent.
		headProperties.remove("Wortgruppe");
		headProperties.remove("Konversion");
		headProperties.remove("Eigenname");

		modProperties.remove("Konversion");
		modProperties.remove("virtuelle Bildung");

		// Strict matching in SwingX AutoCompleteDecorator limits the head property field to
		// entries of the filtered list.
		AutoCompleteDecorator.decorate(headPropertyTextField, headProperties, true);
		headPropertyTextField.setToolTipText(headProperties.toString());

		// The allowed values are appended below the label's current text, so a second call would
		// append a second list.
		headPropertiesLabel.setText("<html>" + headPropertiesLabel.getText() + "<br>" + headProperties + "</html>");
		modPropertiesLabel.setText("<html>" + modPropertiesLabel.getText() + "<br>" + modProperties + "</html>");

		// set valid modifier types for the modifier panels
		compoundModifierPanel1.setPropertyModel(modProperties);
		compoundModifierPanel2.setPropertyModel(modProperties);
	}

	/**
	 * Same label append as for properties, but the category list reaches both modifier panels
	 * unchanged, with nothing removed.
	 */
	public void setCompoundCategoryTypes(List<String> compCatTypes) {
		modCategoriesLabel.setText("<html>" + modCategoriesLabel.getText() + "<br>" + compCatTypes + "</html>");

		compoundModifierPanel1.setCategoryModel(compCatTypes);
		compoundModifierPanel2.setCategoryModel(compCatTypes);
	}

	/**
	 * "---" is the placeholder for no property or category, and saveHeadProperty reads it as null.
	 * The arguments to setContent are lemma, id, property and category, in the same order update
	 * uses.
	 */
	public void clear() {
		headLemmaTextField.setText("");
		headIdTextField.setText("");
		headPropertyTextField.setText("---");

		compoundModifierPanel1.setContent("", "", "---", "---");
		compoundModifierPanel2.setContent("", "", "---", "---");
	}

	private void setHeadData(String lemma, String luid, String attr) {
		headLemmaTextField.setText(lemma);
		headIdTextField.setText(luid);
		headPropertyTextField.setText(attr);
	}

	/** sets the EvtaNor instance for this panel and the modifier panels */
	protected void setEvtanor(EvtaNor evtanor) {
		this.evtaNor = evtanor;
		compoundModifierPanel1.setEvtanor(evtaNor);
		compoundModifierPanel2.setEvtanor(evtaNor);
	}

	/**
	 * Sets the values shown in CompoundPanel for the given LexUnit, after resetting all fields.
	 * @param lu current LexUnit
	 */
	protected void update(LexUnit lu) {
		// Every field is reset and the modifier panels are detached first, so a unit without a
		// compound shows nothing left over from the previous unit.
		clear();
		currentLu = lu;
		comp = null;
		compoundModifierPanel1.setCompound(null);
		compoundModifierPanel2.setCompound(null);

		// if CompoundSplitting exists, display data
		if(lu.getCompound() != null) {
			comp = lu.getCompound();
			// The JPA refresh overwrites the entity with its database state, discarding any
			// in-memory changes before the values are shown.
			EvtaNor.getEntityManager().refresh(comp);

			compoundModifierPanel1.setCompound(comp);
			compoundModifierPanel2.setCompound(comp);
			// case: CompoundSplitting contains actual data
			if(comp.getHead() != null) {
				String headAttr = "---";
				if(comp.getHeadProperty() != null) {
					headAttr = comp.getHeadProperty().getProperty();
				}
				// The id is shown as text, built by appending the int to an empty string; for
				// example, id 42 gives "42", and no linked unit leaves it empty.
				String headLuId = "";
				if(comp.getHeadLexUnit() != null) {
					headLuId += comp.getHeadLexUnit().getId();
				}
				setHeadData(comp.getHead(), headLuId, headAttr);

				// read modifier data
				String modAttr1 = "---";
				if(comp.getMod1Property() != null) {
					modAttr1 = comp.getMod1Property().getProperty();
				}
				String cat1 = "---";
				if(comp.getMod1Category() != null) {
					cat1 = comp.getMod1Category().getCategory();
				}
				String mod1LuId = "";
				if(comp.getMod1LexUnit() != null) {
					mod1LuId += comp.getMod1LexUnit().getId();
				}
				compoundModifierPanel1.setContent(comp.getModifier1(), mod1LuId, modAttr1, cat1);

				String cat2 = "---";
				String modAttr2 = "---";
				String mod2LuId = "";
				// The second modifier is optional. Its property, category and id are read only
				// when its lemma is non-null; otherwise the placeholders and the null lemma are
				// passed on.
				if(comp.getModifier2() != null) {
					if(comp.getMod2Property() != null) {
						modAttr2 = comp.getMod2Property().getProperty();
					}
					if(comp.getMod2Category() != null) {
						cat2 = comp.getMod2Category().getCategory();
					}
					if(comp.getMod2LexUnit() != null) {
						mod2LuId += comp.getMod2LexUnit().getId();
					}
				}
				compoundModifierPanel2.setContent(comp.getModifier2(), mod2LuId, modAttr2, cat2);

				// sets SplitCheckBox (unselected)
				splitCheckBox.setSelected(false);

				// when CompoundSplitting exists, but is empty
			} else {
				// The compound exists but its head is null, so the box is checked. The listener
				// then disables the inputs, and with comp non-null and head null it neither
				// creates nor deletes anything.
				splitCheckBox.setSelected(true);
			}

			// if no Compound Splitting was found
		} else {
			// With no compound the box is unchecked and the inputs stay enabled, so a new compound
			// can be entered and stored with the save button.
			splitCheckBox.setSelected(false);
		}
	}

	// save the current head lemma value
	private void saveHeadLemma() {
		String newHead = headLemmaTextField.getText().trim();

		// Without a compound nothing is stored; the typed lemma waits for the save-new button.
		if(comp != null) {
			// case: removing content
			if(newHead.equals("") && comp.getHead() != null) {
				headLemmaTextField.setText(comp.getHead());
				// case: content changed
			} else {
				// Only a changed value is logged and merged, so the second save from Enter
				// followed by focus loss writes nothing.
				if(!newHead.equals(comp.getHead())) {
					String oldContent = comp.toLogString();
					comp.setHead(newHead);
					Log.log(comp.getId(), "compound_table", "head", oldContent, comp.toLogString());
					EvtaNor.mergeEntity(comp);
				}
			}
		}
	}

	// save the current head id value
	private void saveHeadId() {
		// The text is not trimmed, so " 42" fails the digit pattern and the old id is shown again.
		String newId = headIdTextField.getText();

		// newId is either empty (and oldId not empty) or, if both are not empty, with newId != oldId and all digits there
		if(comp != null) {
			String oldId = "";
			if((comp.getHeadLexUnit() != null)) {
				oldId += comp.getHeadLexUnit().getId();
			}
			String oldContent = comp.toLogString();

			// The input must differ from the current id and pass the digit and range checks. At
			// most ten digits get through, so parseLong cannot overflow. For example, with old id
			// "45", "123" goes on to the lookup, while "-3" or "12a" reach the last branch and
			// "45" is put back.
			if(!newId.equals(oldId) && newId.matches("\\d{1,10}") && Long.parseLong(newId) <= Integer.MAX_VALUE) {
				// Within the int range only; a digit string beyond it puts the old id back.
				int potentialId = Integer.valueOf(newId);
				// check whether the potentialId exists in database
				if(evtaNor.getLexUnitByID(potentialId) != null) {
					LexUnit lu = evtaNor.getLexUnitByID(potentialId);

					// check if this head is a valid lexical unit
					if(lu.getOrthForms().contains(headLemmaTextField.getText().trim())) {
						comp.setHeadLexUnit(lu);
						Log.log(comp.getId(), "compound_table", "head_lex_unit_id", oldContent, comp.toLogString());
						EvtaNor.mergeEntity(comp);
					} else {
						headIdTextField.setText(oldId);
					}
				} else {
					headIdTextField.setText(oldId);
				}
				// case: delete content
			} else if(!newId.equals(oldId) && newId.equals("")) {
				comp.setHeadLexUnit(null);
				Log.log(comp.getId(), "compound_table", "head_lex_unit_id", oldContent, comp.toLogString());
				EvtaNor.mergeEntity(comp);
			} else {
				// Reached for an unchanged id, for text that is not 1 to 10 digits, and for digits
				// above the int range.
				headIdTextField.setText(oldId);
			}
		}
	}

	// save current head property value
	private void saveHeadProperty() {
		String headProperty = headPropertyTextField.getText();
		CompoundProperty newHeadProperty = null;
		// "---" stands for no property and becomes null. Any other text is looked up by the named
		// query, which runs even when comp is null.
		if(!headProperty.equals("---")) {
			// JPA getSingleResult throws when no row matches, or when more than one does.
			newHeadProperty = (CompoundProperty) EvtaNor.getEntityManager()
					.createNamedQuery("CompoundProperty.findByProperty").setParameter("property", headProperty)
					.getSingleResult();
		}

		if(comp != null) {
			// && binds tighter than ||, so a save happens when an existing property differs from
			// the new one, including a new null, or when none was set and one is chosen. null to
			// null is skipped.
			if(comp.getHeadProperty() != null
					&& !comp.getHeadProperty().equals(newHeadProperty)
					|| comp.getHeadProperty() == null
					&& newHeadProperty != null) {
				String oldContent = comp.toLogString();
				comp.setHeadProperty(newHeadProperty);
				Log.log(comp.getId(), "compound_table", "head_property", oldContent, comp.toLogString());
				EvtaNor.mergeEntity(comp);
			}
		}
	}

	/**
	 * returns true iff a lexical unit is selected, it has no Compound yet, a head lemma
	 * is given and the first modifier is saveable
	 */
	public boolean newCompoundSaveable() {
		// comp must be null, so a unit that already has a compound, even an empty one from the
		// checkbox, cannot get a new one this way.
		return (currentLu != null && comp == null
				&& headLemmaTextField.getText().trim().length() > 0
				&& compoundModifierPanel1.modifierSaveable());
	}

	public void enableSaveNewCompoundButton(boolean enable) {
		saveNewCompoundButton.setEnabled(enable);
	}

	/**
	 * This method is called from within the constructor to initialize the
	 * form.
	 */
	private void initComponents() {
		// Builds the widgets and takes texts, border titles and a font from the application
		// resource map for this class. It wires the focus-loss and button handlers, then lays out
		// the labels, both modifier panels and the head panel side by side, with the hint labels
		// and the save button to their right.
		splitCheckBox = new JCheckBox();
		headPanel = new JPanel();
		headLemmaTextField = new JTextField();
		headIdTextField = new JFormattedTextField();
		headPropertyTextField = new JTextField();
		lemmaLabel = new JLabel();
		idLabel = new JLabel();
		attributeLabel = new JLabel();
		compoundModifierPanel1 = new CompoundModifierPanel();
		compoundModifierPanel2 = new CompoundModifierPanel();
		categoryLabel = new JLabel();
		saveNewCompoundButton = new JButton();
		modPropertiesLabel = new JLabel();
		modCategoriesLabel = new JLabel();
		headPropertiesLabel = new JLabel();

		ResourceMap resourceMap = Application.getInstance(EvtaNorEditorApp.class).getContext()
				.getResourceMap(CompoundsPanel.class);
		setBorder(BorderFactory.createTitledBorder(resourceMap.getString("Form.border.title"))); // NOI18N
		setName("Form"); // NOI18N

		splitCheckBox.setText(resourceMap.getString("splitCheckBox.text")); // NOI18N
		splitCheckBox.setName("splitCheckBox"); // NOI18N

		headPanel.setBorder(BorderFactory.createTitledBorder(null, resourceMap.getString("headPanel.border.title"), //NOI18N
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.ABOVE_TOP, resourceMap.getFont("headPanel.border.titleFont"))); // NOI18N
		headPanel.setName("headPanel"); // NOI18N

		headLemmaTextField.setName("headLemmaTextField"); // NOI18N
		// The three head fields save their value on focus loss through the handlers below,
		// matching their Enter handlers.
		headLemmaTextField.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent evt) {
				headLemmaTextFieldFocusLost(evt);
			}
		});

		headIdTextField.setName("headIdTextField"); // NOI18N
		headIdTextField.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent evt) {
				headIdTextFieldFocusLost(evt);
			}
		});

		headPropertyTextField.setText(resourceMap.getString("headPropertyTextField.text")); // NOI18N
		headPropertyTextField.setName("headPropertyTextField"); // NOI18N
		headPropertyTextField.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent evt) {
				headPropertyTextFieldFocusLost(evt);
			}
		});

		GroupLayout headPanelLayout = new GroupLayout(headPanel);
		headPanel.setLayout(headPanelLayout);
		headPanelLayout.setHorizontalGroup(
	headPanelLayout.createParallelGroup(GroupLayout.LEADING)
		.add(headPanelLayout.createSequentialGroup()
				.addContainerGap()
				.add(headPanelLayout.createParallelGroup(GroupLayout.LEADING)
						.add(headLemmaTextField, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
						.add(headPropertyTextField, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE)
						.add(GroupLayout.TRAILING, headIdTextField, GroupLayout.DEFAULT_SIZE, 152, Short.MAX_VALUE))
						.addContainerGap())
		);
		headPanelLayout.setVerticalGroup(
	headPanelLayout.createParallelGroup(GroupLayout.LEADING)
		.add(headPanelLayout.createSequentialGroup()
				.add(26, 26, 26)
				.add(headLemmaTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(headIdTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(headPropertyTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(57, Short.MAX_VALUE))
		);

		lemmaLabel.setText(resourceMap.getString("lemmaLabel.text")); // NOI18N
		lemmaLabel.setName("lemmaLabel"); // NOI18N

		idLabel.setText(resourceMap.getString("idLabel.text")); // NOI18N
		idLabel.setName("idLabel"); // NOI18N

		attributeLabel.setText(resourceMap.getString("attributeLabel.text")); // NOI18N
		attributeLabel.setName("attributeLabel"); // NOI18N

		compoundModifierPanel1.setName("compoundModifierPanel1"); // NOI18N

		compoundModifierPanel2.setName("compoundModifierPanel2"); // NOI18N

		categoryLabel.setText(resourceMap.getString("categoryLabel.text")); // NOI18N
		categoryLabel.setName("categoryLabel"); // NOI18N

		saveNewCompoundButton.setText(resourceMap.getString("saveNewCompoundButton.text")); // NOI18N
		// Starts disabled; in this class it is turned on only when the head lemma loses focus
		// while newCompoundSaveable holds, and off again after a save.
		saveNewCompoundButton.setEnabled(false);
		saveNewCompoundButton.setName("saveNewCompoundButton"); // NOI18N
		saveNewCompoundButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				saveNewCompoundButtonActionPerformed(evt);
			}
		});

		modPropertiesLabel.setText(resourceMap.getString("modPropertiesLabel.text")); // NOI18N
		modPropertiesLabel.setName("modPropertiesLabel"); // NOI18N

		modCategoriesLabel.setText(resourceMap.getString("modCategoriesLabel.text")); // NOI18N
		modCategoriesLabel.setName("modCategoriesLabel"); // NOI18N

		headPropertiesLabel.setText(resourceMap.getString("headPropertiesLabel.text")); // NOI18N
		headPropertiesLabel.setName("headPropertiesLabel"); // NOI18N

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
	layout.createParallelGroup(GroupLayout.LEADING)
		.add(layout.createSequentialGroup()
				.add(layout.createParallelGroup(GroupLayout.LEADING)
						.add(layout.createSequentialGroup()
								.add(9, 9, 9)
								.add(splitCheckBox))
								.add(layout.createSequentialGroup()
										.addContainerGap()
										.add(layout.createParallelGroup(GroupLayout.TRAILING)
												.add(categoryLabel)
												.add(attributeLabel)
												.add(idLabel)
												.add(lemmaLabel))
												.addPreferredGap(LayoutStyle.RELATED)
												.add(compoundModifierPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addPreferredGap(LayoutStyle.RELATED)
												.add(compoundModifierPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addPreferredGap(LayoutStyle.RELATED)
												.add(headPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.add(18, 18, 18)
												.add(layout.createParallelGroup(GroupLayout.LEADING)
														.add(headPropertiesLabel)
														.add(modPropertiesLabel)
														.add(saveNewCompoundButton)
														.add(modCategoriesLabel))))
														.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		layout.setVerticalGroup(
	layout.createParallelGroup(GroupLayout.LEADING)
		.add(layout.createSequentialGroup()
				.add(splitCheckBox)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(layout.createParallelGroup(GroupLayout.LEADING)
						.add(layout.createSequentialGroup()
								.add(layout.createParallelGroup(GroupLayout.LEADING)
										.add(headPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.add(compoundModifierPanel1, GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE)
										.add(compoundModifierPanel2, GroupLayout.DEFAULT_SIZE, 210, Short.MAX_VALUE))
										.add(36, 36, 36))
										.add(layout.createSequentialGroup()
												.add(19, 19, 19)
												.add(saveNewCompoundButton)
												.add(layout.createParallelGroup(GroupLayout.LEADING)
														.add(layout.createSequentialGroup()
																.add(13, 13, 13)
																.add(lemmaLabel)
																.add(18, 18, 18)
																.add(idLabel)
																.add(18, 18, 18)
																.add(attributeLabel)
																.add(18, 18, 18)
																.add(categoryLabel))
																.add(layout.createSequentialGroup()
																		.add(34, 34, 34)
																		.add(modPropertiesLabel)
																		.add(18, 18, 18)
																		.add(modCategoriesLabel)
																		.add(18, 18, 18)
																		.add(headPropertiesLabel)))
																		.add(58, 58, 58))))
		);
	}

	private void headLemmaTextFieldFocusLost(FocusEvent evt) {
		// Only ever enables the button; a failed check leaves it as it was. The lemma save that
		// follows does nothing while the unit has no compound.
		if(newCompoundSaveable()) {
			enableSaveNewCompoundButton(true);
		}
		saveHeadLemma();
	}

	private void headIdTextFieldFocusLost(FocusEvent evt) {
		saveHeadId();
	}

	private void saveNewCompoundButtonActionPerformed(ActionEvent evt) {
		// addCompound takes only the three lemmas, so everything else is saved in the steps below.
		int newCompId = evtaNor.addCompound(this.currentLu, headLemmaTextField.getText().trim(),
				compoundModifierPanel1.getModifierLemma(), compoundModifierPanel2.getModifierLemma());

		Compound newComp = evtaNor.getCompoundByID(newCompId);
		Log.log(newCompId, "compound_table", "all", null, newComp.toLogString());

		// comp must be set and handed to each modifier panel before saveAdditionalInfo, and before
		// saveHeadProperty and saveHeadId, because the head savers skip all work while comp is
		// null.
		comp = newComp;
		compoundModifierPanel1.setCompound(this.comp);
		compoundModifierPanel1.saveAdditionalInfo();
		compoundModifierPanel2.setCompound(this.comp);
		compoundModifierPanel2.saveAdditionalInfo();

		saveHeadProperty();
		// The head id check compares the unit's orthographic forms with the head lemma field,
		// which still holds the lemma just stored.
		saveHeadId();

		JOptionPane.showMessageDialog(this, "New compound has been saved.");
		enableSaveNewCompoundButton(false);
		// update reloads the unit from the database so the fields and the checkbox show the stored
		// compound.
		update(currentLu);
	}

	private void headPropertyTextFieldFocusLost(FocusEvent evt) {
		saveHeadProperty();
	}
}
