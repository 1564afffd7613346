/*
 * Shows a modal form for a new synset whose word category and word class start at the hyperonym's
 * values and whose paraphrase and comment start empty. Every edit to the two combo boxes and two
 * text areas runs synsetChanged. That method compares the inputs with the stored synset, or with
 * the defaults while none exists, and publishes the synsetSaveable and synsetModified bound
 * properties. The reset action is enabled through synsetModified. Saving builds an unsaved Synset
 * from the inputs and hands it to a LexUnitDialog; only if that dialog returns a synset with an id
 * other than -1 does this dialog adopt it, switch to its existing-synset state and close.
 */
package evtanor.editor;

import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.Synset;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * A dialog to create or view and modify synsets.
 * 
 * Synsets can only be created together with lexical units.
 */
public class SynsetDialog extends JDialog {
    /**
     * Backs wordClassComboBox with the class names from evtaNor; setSynsetExistent replaces it
     * with a freshly built model once the synset exists.
     */
    private ComboBoxListModel wordClassListModel;
    /**
     * Backs wordCategoryComboBox with the category names from evtaNor; like the class model, it is
     * rebuilt in setSynsetExistent.
     */
    private ComboBoxListModel wordCategoryListModel;
    /**
     * Stays null until a LexUnitDialog returns a saved synset; synsetChanged uses null versus
     * non-null to choose between the new-synset rules and the compare-with-stored rules.
     */
    private Synset synset;
    /**
     * Supplies the default word category and class for the form and for resetChanges, and its id
     * goes to LexUnitDialog on save. The constructor dereferences it at once, so a null hyperonym
     * cannot be passed in.
     */
    private Synset hyperonym = null;
    /**
     * Supplies the word class and category name lists and the lookups that turn a selected name
     * back into an object.
     */
    private EvtaNor evtaNor;
    /**
     * Bound property published through setSynsetSaveable; for a new synset it becomes true only
     * when both combo boxes sit past their first entry.
     */
    private boolean synsetSaveable = false; // means: new content can be saved
    /**
     * Bound property named by the enabledProperty of resetChanges, so flipping it through
     * setSynsetModified enables or disables the reset button.
     */
    private boolean synsetModified = false; // means: content has been
    // modified
    private boolean wordCategoryModified = false;
    /**
     * These per-input flags, together with wordCategoryModified, are recomputed from scratch on
     * every synsetChanged call and keep no history; they only feed the two bound properties.
     */
    private boolean wordClassModified = false;
    private boolean paraphraseModified = false;
    private boolean commentModified = false;
    /**
     * Set once a save succeeds; setSynsetExistent also relabels the save button and reloads both
     * combo boxes.
     */
    private boolean synsetExistent = false; // means: synset already exists
    // in db

    /** Creates new form SynsetDialog */
    public SynsetDialog(Frame parent, Synset hyperonym, EvtaNor evtaNor) {
        // Passing true makes this dialog modal, so the call that shows it blocks until closeDialog
        // or the window close disposes it.
        super(parent, true);
        this.evtaNor = evtaNor;
        this.hyperonym = hyperonym;
        // Both list models must exist before initComponents, because it installs them into the
        // combo boxes.
        wordClassListModel = new ComboBoxListModel(this.evtaNor.getWordClassStrings());
        wordCategoryListModel = new ComboBoxListModel(this.evtaNor.getWordCategoryStrings());
        // Builds the widgets and sets the resource-map texts; the calls below override some of
        // those texts, so they must come after this one.
        initComponents();
        // set word category and class according to hyperonym
        // since synsets can only be created in the context of a new lexical
        // unit, default values for paraphrase and comment are empty
        wordCategoryComboBox.setSelectedItem(this.hyperonym.getWordCategory().getWordCategory());
        // The class is taken from the hyperonym in the same way, so a new synset starts in its
        // hyperonym's category and class.
        wordClassComboBox.setSelectedItem(this.hyperonym.getWordClass().getWordClass());
        // The real id only appears after a save, when saveChanges writes it into this label.
        synsetIdContentLabel.setText("<automatically assigned>");
        paraphraseTextArea.setText("");
        commentTextArea.setText("");
        // Overrides the resource-map text from initComponents, so the button reads as a create
        // action while no synset exists.
        saveChangesButton.setText("Create Synset");
        saveChangesButton
                .setToolTipText("This synset can only be created in one go with a lexical unit. If you click this button, a lexical unit editor opens.");
        // Listeners are attached only after the defaults above are in place, so filling the form
        // does not run synsetChanged; the first recompute comes with the user's first edit.
        addListeners();
        // Makes the save button the root pane's default button, activated by Enter where the
        // focused component does not consume that key itself.
        getRootPane().setDefaultButton(saveChangesButton);
    }

    /**
     * Routes every change of the four inputs to synsetChanged. Combo box action events also fire
     * when setSelectedItem is called from code, as in resetChanges and setSynsetExistent, so those
     * paths recompute the flags too.
     */
    private void addListeners() {
        wordCategoryComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent arg0) {
                synsetChanged();
            }
        });
        wordClassComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent arg0) {
                synsetChanged();
            }
        });
        // A text area reports edits through its Document, so all three callbacks are wired: insert
        // and remove cover typing, pasting and setText, and changedUpdate covers attribute
        // changes.
        paraphraseTextArea.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent arg0) {
                synsetChanged();
            }

            public void removeUpdate(DocumentEvent arg0) {
                synsetChanged();
            }

            public void changedUpdate(DocumentEvent arg0) {
                synsetChanged();
            }
        });
        // Same wiring as the paraphrase area, so comment edits count toward the modified and
        // saveable flags.
        commentTextArea.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent arg0) {
                synsetChanged();
            }

            public void removeUpdate(DocumentEvent arg0) {
                synsetChanged();
            }

            public void changedUpdate(DocumentEvent arg0) {
                synsetChanged();
            }
        });
    }

    /** Opens a lexical unit editor to create the synset together with a lexical unit. */
    @Action
    public void saveChanges() {
        // don't set id in synset; automatically assigned
        Synset newSynset = new Synset(-1);
        // The synset is built with id -1 to mark it as not yet stored, and the check after the
        // lexical unit dialog relies on that value changing. The cast assumes the selected item is
        // a String, as it is when the model is filled from the name lists.
        newSynset.setWordCategory(evtaNor.getWordCategoryByName((String) wordCategoryComboBox.getSelectedItem()));
        // The selected class name is mapped back to a word class object through evtaNor, in the
        // same way as the category above.
        newSynset.setWordClass(evtaNor.getWordClassByName((String) wordClassComboBox.getSelectedItem()));
        // Text is copied as typed; an empty area gives an empty string here, not null.
        newSynset.setParaphrase(paraphraseTextArea.getText());
        newSynset.setComment(commentTextArea.getText());
        // The lexical unit dialog is parented to the application's main frame, not to this dialog.
        JFrame mainFrame = EvtaNorEditorApp.getApplication().getMainFrame();
        // Receives the hyperonym's id and the unsaved synset built above.
        LexUnitDialog lexDialog = new LexUnitDialog(mainFrame, hyperonym.getId(), newSynset, evtaNor);
        lexDialog.setSize(lexDialog.getPreferredSize());
        // pack resizes the dialog to the preferred size of its laid-out components, after the
        // explicit size set on the line above.
        lexDialog.pack();
        lexDialog.setVisible(true);
        // only take over the synset if save was successful
        if (lexDialog.getSynset().getId() != -1) {
            // Must be assigned before setSynsetExistent, which reads synset to select the saved
            // class and category.
            synset = lexDialog.getSynset();
            setSynsetExistent(true);
            // Shows the id assigned during the save in place of the placeholder text.
            synsetIdContentLabel.setText(Integer.toString(synset.getId()));
            // Disposes this dialog once the synset exists; the synsetChanged call below still runs
            // afterwards and compares the inputs with the saved synset.
            this.closeDialog();
        }
        // Runs on both outcomes; after a failed save synset is still null, so the new-synset rules
        // apply again.
        synsetChanged();
    }

    /**
     * The action framework enables this action only while isSynsetModified returns true, refreshed
     * through the synsetModified property change.
     */
    @Action(enabledProperty = "synsetModified")
    public void resetChanges() {
        // Restores the constructor's defaults, empty text and the hyperonym's category and class,
        // even when a saved synset exists. Each setText and setSelectedItem call already runs
        // synsetChanged through the listeners.
        paraphraseTextArea.setText("");
        commentTextArea.setText("");
        wordCategoryComboBox.setSelectedItem(hyperonym.getWordCategory().getWordCategory());
        // Asks Swing to redraw the combo box with the restored selection.
        wordCategoryComboBox.repaint();
        wordClassComboBox.setSelectedItem(hyperonym.getWordClass().getWordClass());
        wordClassComboBox.repaint();
        // Final recompute after all four inputs are restored, so the flags reflect the finished
        // reset rather than one of the intermediate listener calls.
        synsetChanged();
    }

    /**
     * Public getter the action framework reads for the enabledProperty named on resetChanges.
     */
    public boolean isSynsetModified() {
        return synsetModified;
    }

    /**
     * Only called from saveChanges, after synset is set. The old value is passed as the negation
     * of the new one so the event is always delivered, because Component.firePropertyChange drops
     * events whose old and new booleans are equal.
     */
    private void setSynsetExistent(boolean synsetExistent) {
        this.synsetExistent = synsetExistent;
        this.firePropertyChange("synsetExistent", !synsetExistent, synsetExistent);
        // On becoming existent, the button is relabelled and both combo boxes get newly built
        // models from evtaNor, then select the saved synset's class and category; those selections
        // fire the combo listeners and so run synsetChanged.
        if (synsetExistent) {
            saveChangesButton.setText("Save Changes");
            saveChangesButton.setToolTipText("Save all changes");
            wordClassListModel = new ComboBoxListModel(evtaNor.getWordClassStrings());
            wordClassComboBox.setModel(wordClassListModel);
            wordClassComboBox.setSelectedItem(synset.getWordClass().getWordClass());
            wordCategoryListModel = new ComboBoxListModel(evtaNor.getWordCategoryStrings());
            wordCategoryComboBox.setModel(wordCategoryListModel);
            wordCategoryComboBox.setSelectedItem(synset.getWordCategory().getWordCategory());
        }
    }

    /**
     * Keeps the previous value so the event carries the real old value and is dropped when nothing
     * changed.
     */
    private void setSynsetSaveable(boolean synsetSaveable) {
        boolean oldValue = this.synsetSaveable;
        this.synsetSaveable = synsetSaveable;
        this.firePropertyChange("synsetSaveable", oldValue, synsetSaveable);
    }

    /**
     * Same pattern as setSynsetSaveable; this is the property the reset action watches.
     */
    private void setSynsetModified(boolean synsetModified) {
        boolean oldValue = this.synsetModified;
        this.synsetModified = synsetModified;
        this.firePropertyChange("synsetModified", oldValue, synsetModified);
    }

    /** Called every time the content of any synset field is modified. */
    private void synsetChanged() {

        // true if the selection in the word category combo box has been
        // modified, or a category other than the first one is selected for a
        // new synset
        if ((synset != null && !wordCategoryComboBox.getSelectedItem().equals(synset.getWordCategory().getWordCategory()))
                || (synset == null && wordCategoryComboBox.getSelectedIndex() > 0)) {
            // Existing synset: the selected name is compared with the stored category name. New
            // synset: any index above 0 counts as a change, so only the first entry counts as
            // unchanged; for example, a hyperonym category at index 3 gives true at the first
            // recompute.
            wordCategoryModified = true;
        } else {
            wordCategoryModified = false;
        }

        // true if the selection in the word class combo box has been
        // modified, or a class other than the first one is selected for a
        // new synset
        if ((synset != null && !wordClassComboBox.getSelectedItem().equals(synset.getWordClass().getWordClass()))
                || (synset == null && wordClassComboBox.getSelectedIndex() > 0)) {
            // Same rule for word class; with no stored synset, index 0 gives false and index 2
            // gives true.
            wordClassModified = true;
        } else {
            wordClassModified = false;
        }

        // true if the text in the paraphrase text area has been modified
        // either paraphrase in db:not null, paraphrase text:not null;
        // paraphrase in db:not null, paraphrase text:null;
        // paraphrase in db:null, paraphrase text:not null
        if (synset != null
                && (paraphraseTextArea.getText().equals(synset.getParaphrase()) || (paraphraseTextArea.getText().equals("") && synset
                        .getParaphrase() == null)) || (synset == null && paraphraseTextArea.getText().equals(""))) {
            // The condition groups as (synset present and text matches) or (no synset and text
            // empty), since && binds tighter than ||. A stored null paraphrase matches an empty
            // area, so a synset saved without a paraphrase plus an empty area gives false.
            paraphraseModified = false;
        } else {
            paraphraseModified = true;
        }

        // true if the text in the comment text area has been modified
        if (synset != null
                && (commentTextArea.getText().equals(synset.getComment()) || (commentTextArea.getText().equals("") && synset
                        .getComment() == null)) || (synset == null && commentTextArea.getText().equals(""))) {
            // Same rule as the paraphrase: stored "note" with text "note" gives false, stored null
            // with empty text gives false, and any other pair gives true.
            commentModified = false;
        } else {
            commentModified = true;
        }

        // decides whether the new content can be saved
        if ((synset != null && (wordCategoryModified || wordClassModified || paraphraseModified || commentModified))
                || (synset == null && wordCategoryModified && wordClassModified)) {
            // An existing synset becomes saveable after any one change. A new synset needs both
            // combo boxes past their first entry, and paraphrase and comment do not count; for
            // example, category index 2 and class index 0 with a typed paraphrase gives false.
            setSynsetSaveable(true);
        } else {
            setSynsetSaveable(false);
        }

        // enables the reset button; gets unset when fields are reset
        if (wordCategoryModified || wordClassModified || paraphraseModified || commentModified) {
            // Unlike saveability, any single changed input enables reset for both new and existing
            // synsets; the example above gives true here.
            setSynsetModified(true);
        } else {
            setSynsetModified(false);
        }
    }

    /** Close dialog. */
    @Action
    public void closeDialog() {
        super.dispose();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // All widgets are created first because the layout code below refers to every one of them.
        propertiesPanel = new JPanel();
        synsetIdLabel = new JLabel();
        synsetIdContentLabel = new JLabel();
        wordCategoryComboBox = new JComboBox<>();
        wordCategoryLabel = new JLabel();
        wordClassLabel = new JLabel();
        paraphraseLabel = new JLabel();
        wordClassComboBox = new JComboBox<>();
        paraphraseScrollPane = new JScrollPane();
        paraphraseTextArea = new JTextArea();
        saveChangesButton = new JButton();
        resetButton = new JButton();
        closeButton = new JButton();
        commentScrollPane = new JScrollPane();
        commentTextArea = new JTextArea();
        commentLabel = new JLabel();

        // Closing from the title bar disposes the dialog, just like the close button.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // Texts and tooltips come from this class's resource map, looked up by key; each setName
        // value matches the key prefix used for that component.
        ResourceMap resourceMap = Application.getInstance(EvtaNorEditorApp.class).getContext()
                .getResourceMap(SynsetDialog.class);
        setTitle(resourceMap.getString("Form.title")); // NOI18N
        setName("Form"); // NOI18N

        propertiesPanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString("propertiesPanel.border.title"))); // NOI18N
        propertiesPanel.setName("propertiesPanel"); // NOI18N

        synsetIdLabel.setText(resourceMap.getString("synsetIdLabel.text")); // NOI18N
        synsetIdLabel.setToolTipText(resourceMap.getString("synsetIdLabel.toolTipText")); // NOI18N
        synsetIdLabel.setName("synsetIdLabel"); // NOI18N

        synsetIdContentLabel.setText(resourceMap.getString("synsetIdContentLabel.text")); // NOI18N
        synsetIdContentLabel.setToolTipText(resourceMap.getString("synsetIdContentLabel.toolTipText")); // NOI18N
        synsetIdContentLabel.setName("synsetIdContentLabel"); // NOI18N

        // Installs the model built in the constructor; this is why the model fields must be set
        // before initComponents runs.
        wordCategoryComboBox.setModel(this.wordCategoryListModel);
        wordCategoryComboBox.setToolTipText(resourceMap.getString("wordCategoryComboBox.toolTipText")); // NOI18N
        wordCategoryComboBox.setName("wordCategoryComboBox"); // NOI18N

        wordCategoryLabel.setText(resourceMap.getString("wordCategoryLabel.text")); // NOI18N
        wordCategoryLabel.setToolTipText(resourceMap.getString("wordCategoryLabel.toolTipText")); // NOI18N
        wordCategoryLabel.setName("wordCategoryLabel"); // NOI18N

        wordClassLabel.setText(resourceMap.getString("wordClassLabel.text")); // NOI18N
        wordClassLabel.setToolTipText(resourceMap.getString("wordClassLabel.toolTipText")); // NOI18N
        wordClassLabel.setName("wordClassLabel"); // NOI18N

        paraphraseLabel.setText(resourceMap.getString("paraphraseLabel.text")); // NOI18N
        paraphraseLabel.setToolTipText(resourceMap.getString("paraphraseLabel.toolTipText")); // NOI18N
        paraphraseLabel.setName("paraphraseLabel"); // NOI18N

        // Installs the class model in the same way as the category model above.
        wordClassComboBox.setModel(this.wordClassListModel);
        wordClassComboBox.setToolTipText(resourceMap.getString("wordClassComboBox.toolTipText")); // NOI18N
        wordClassComboBox.setName("wordClassComboBox"); // NOI18N

        paraphraseScrollPane.setName("paraphraseScrollPane"); // NOI18N

        // Twenty columns and three rows set the preferred size, which the vertical layout keeps
        // fixed; line wrap lets long text break into lines instead of widening the area.
        paraphraseTextArea.setColumns(20);
        paraphraseTextArea.setLineWrap(true);
        paraphraseTextArea.setRows(3);
        paraphraseTextArea.setToolTipText(resourceMap.getString("paraphraseTextArea.toolTipText")); // NOI18N
        paraphraseTextArea.setName("paraphraseTextArea"); // NOI18N
        paraphraseScrollPane.setViewportView(paraphraseTextArea);

        // Builds actions from the @Action methods of this instance; each key is a method name, so
        // renaming saveChanges, resetChanges or closeDialog requires changing these keys.
        ActionMap actionMap = Application.getInstance(EvtaNorEditorApp.class)
                .getContext().getActionMap(SynsetDialog.class, this);
        // setAction also copies the action's text, so the setText and setToolTipText calls after
        // it must come afterwards to take effect.
        saveChangesButton.setAction(actionMap.get("saveChanges")); // NOI18N
        saveChangesButton.setText(resourceMap.getString("saveChangesButton.text")); // NOI18N
        saveChangesButton.setToolTipText(resourceMap.getString("saveChangesButton.toolTipText")); // NOI18N
        saveChangesButton.setName("saveChangesButton"); // NOI18N

        // The reset action carries the enabledProperty binding, so this button is disabled while
        // nothing is modified.
        resetButton.setAction(actionMap.get("resetChanges")); // NOI18N
        resetButton.setText(resourceMap.getString("resetButton.text")); // NOI18N
        resetButton.setToolTipText(resourceMap.getString("resetButton.toolTipText")); // NOI18N
        resetButton.setName("resetButton"); // NOI18N

        // Close only disposes the dialog, and unsaved input is dropped without a prompt.
        closeButton.setAction(actionMap.get("closeDialog")); // NOI18N
        closeButton.setText(resourceMap.getString("closeButton.text")); // NOI18N
        closeButton.setToolTipText(resourceMap.getString("closeButton.toolTipText")); // NOI18N
        closeButton.setName("closeButton"); // NOI18N

        commentScrollPane.setName("commentScrollPane"); // NOI18N

        commentTextArea.setColumns(20);
        commentTextArea.setLineWrap(true);
        commentTextArea.setRows(3);
        commentTextArea.setToolTipText(resourceMap.getString("commentTextArea.toolTipText")); // NOI18N
        commentTextArea.setName("commentTextArea"); // NOI18N
        commentScrollPane.setViewportView(commentTextArea);

        commentLabel.setText(resourceMap.getString("commentLabel.text")); // NOI18N
        commentLabel.setToolTipText(resourceMap.getString("commentLabel.toolTipText")); // NOI18N
        commentLabel.setName("commentLabel"); // NOI18N

        // Horizontally, the id row starts after a fixed 35-pixel gap, the labels sit right-aligned
        // in one column beside the inputs, and the bottom row holds close, a gap that prefers 100
        // pixels and can grow, then reset and save. The two combo boxes share one non-resizable
        // group and stretch to its width, so they stay equally wide.
        GroupLayout propertiesPanelLayout = new GroupLayout(propertiesPanel);
        propertiesPanel.setLayout(propertiesPanelLayout);
        propertiesPanelLayout
                .setHorizontalGroup(propertiesPanelLayout
                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(
                                propertiesPanelLayout
                                        .createSequentialGroup()
                                        .addGroup(
                                                propertiesPanelLayout
                                                        .createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(
                                                                propertiesPanelLayout
                                                                        .createSequentialGroup()
                                                                        .addContainerGap()
                                                                        .addGroup(
                                                                                propertiesPanelLayout
                                                                                        .createParallelGroup(
                                                                                                GroupLayout.Alignment.LEADING)
                                                                                        .addGroup(
                                                                                                propertiesPanelLayout
                                                                                                        .createSequentialGroup()
                                                                                                        .addGap(35,
                                                                                                                35, 35)
                                                                                                        .addComponent(
                                                                                                                synsetIdLabel)
                                                                                                        .addPreferredGap(
                                                                                                                LayoutStyle.ComponentPlacement.UNRELATED)
                                                                                                        .addComponent(
                                                                                                                synsetIdContentLabel,
                                                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                                                307,
                                                                                                                GroupLayout.PREFERRED_SIZE))
                                                                                        .addGroup(
                                                                                                propertiesPanelLayout
                                                                                                        .createSequentialGroup()
                                                                                                        .addGroup(
                                                                                                                propertiesPanelLayout
                                                                                                                        .createParallelGroup(
                                                                                                                                GroupLayout.Alignment.TRAILING)
                                                                                                                        .addComponent(
                                                                                                                                paraphraseLabel)
                                                                                                                        .addComponent(
                                                                                                                                wordClassLabel)
                                                                                                                        .addComponent(
                                                                                                                                wordCategoryLabel))
                                                                                                        .addPreferredGap(
                                                                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                                                                        .addGroup(
                                                                                                                propertiesPanelLayout
                                                                                                                        .createParallelGroup(
                                                                                                                                GroupLayout.Alignment.LEADING)
                                                                                                                        .addComponent(
                                                                                                                                paraphraseScrollPane,
                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                477,
                                                                                                                                Short.MAX_VALUE)
                                                                                                                        .addGroup(
                                                                                                                                propertiesPanelLayout
                                                                                                                                        .createParallelGroup(
                                                                                                                                                GroupLayout.Alignment.TRAILING,
                                                                                                                                                false)
                                                                                                                                        .addComponent(
                                                                                                                                                wordClassComboBox,
                                                                                                                                                GroupLayout.Alignment.LEADING,
                                                                                                                                                0,
                                                                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                                                                Short.MAX_VALUE)
                                                                                                                                        .addComponent(
                                                                                                                                                wordCategoryComboBox,
                                                                                                                                                GroupLayout.Alignment.LEADING,
                                                                                                                                                0,
                                                                                                                                                218,
                                                                                                                                                Short.MAX_VALUE))))))
                                                        .addGroup(
                                                                GroupLayout.Alignment.TRAILING,
                                                                propertiesPanelLayout
                                                                        .createSequentialGroup()
                                                                        .addGap(37, 37, 37)
                                                                        .addComponent(commentLabel)
                                                                        .addPreferredGap(
                                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                                        .addGroup(
                                                                                propertiesPanelLayout
                                                                                        .createParallelGroup(
                                                                                                GroupLayout.Alignment.LEADING)
                                                                                        .addGroup(
                                                                                                propertiesPanelLayout
                                                                                                        .createSequentialGroup()
                                                                                                        .addComponent(
                                                                                                                closeButton)
                                                                                                        .addPreferredGap(
                                                                                                                LayoutStyle.ComponentPlacement.RELATED,
                                                                                                                100,
                                                                                                                Short.MAX_VALUE)
                                                                                                        .addComponent(
                                                                                                                resetButton)
                                                                                                        .addPreferredGap(
                                                                                                                LayoutStyle.ComponentPlacement.RELATED)
                                                                                                        .addComponent(
                                                                                                                saveChangesButton))
                                                                                        .addComponent(
                                                                                                commentScrollPane,
                                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                                491, Short.MAX_VALUE))))
                                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        // Vertical order is id, category, class, paraphrase, then the comment area with the button
        // row beneath it. Single-line rows align on baseline, and both text areas stay at
        // preferred height, so extra height goes to the gap above the buttons (preferred 14).
        propertiesPanelLayout.setVerticalGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(
                        propertiesPanelLayout
                                .createSequentialGroup()
                                .addContainerGap()
                                .addGroup(
                                        propertiesPanelLayout
                                                .createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(synsetIdContentLabel).addComponent(synsetIdLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(
                                        propertiesPanelLayout
                                                .createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(wordCategoryComboBox, GroupLayout.PREFERRED_SIZE,
                                                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(wordCategoryLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(
                                        propertiesPanelLayout
                                                .createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(wordClassComboBox, GroupLayout.PREFERRED_SIZE,
                                                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(wordClassLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(
                                        propertiesPanelLayout
                                                .createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(paraphraseLabel)
                                                .addComponent(paraphraseScrollPane, GroupLayout.PREFERRED_SIZE,
                                                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(
                                        propertiesPanelLayout
                                                .createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(
                                                        propertiesPanelLayout
                                                                .createSequentialGroup()
                                                                .addComponent(commentScrollPane,
                                                                        GroupLayout.PREFERRED_SIZE,
                                                                        GroupLayout.DEFAULT_SIZE,
                                                                        GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED,
                                                                        14, Short.MAX_VALUE)
                                                                .addGroup(
                                                                        propertiesPanelLayout
                                                                                .createParallelGroup(
                                                                                        GroupLayout.Alignment.BASELINE)
                                                                                .addComponent(resetButton)
                                                                                .addComponent(closeButton)
                                                                                .addComponent(saveChangesButton)))
                                                .addComponent(commentLabel))
                                .addContainerGap()));

        // The properties panel fills the content pane inside standard container gaps on every
        // side.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(propertiesPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                                Short.MAX_VALUE).addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(propertiesPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                                Short.MAX_VALUE).addContainerGap()));

        // Accessible name from the resource map, used by assistive technologies.
        getAccessibleContext().setAccessibleName(resourceMap.getString("Form.AccessibleContext.accessibleName")); // NOI18N

        // Sizes the dialog to the preferred sizes of the layout above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton closeButton;
    private JLabel commentLabel;
    private JScrollPane commentScrollPane;
    /**
     * Read by saveChanges and compared with the stored comment by synsetChanged; its document
     * carries the listener from addListeners.
     */
    private JTextArea commentTextArea;
    private JLabel paraphraseLabel;
    private JScrollPane paraphraseScrollPane;
    /**
     * Read by saveChanges and compared with the stored paraphrase by synsetChanged; a stored null
     * counts as equal to empty text.
     */
    private JTextArea paraphraseTextArea;
    private JPanel propertiesPanel;
    private JButton resetButton;
    private JButton saveChangesButton;
    /**
     * Shows the placeholder while the synset is new and the stored id after a save.
     */
    private JLabel synsetIdContentLabel;
    private JLabel synsetIdLabel;
    /**
     * Raw type, so getSelectedItem returns Object, which the code casts to or compares with a name
     * string.
     */
    private JComboBox wordCategoryComboBox;
    private JLabel wordCategoryLabel;
    /**
     * Holds word class names; for a new synset its selection index matters, and for a saved one
     * its selected name does.
     */
    private JComboBox wordClassComboBox;
    private JLabel wordClassLabel;
    // End of variables declaration//GEN-END:variables

}
