/*
 * Modal confirmation dialog for removing one synset from the database. The constructor builds the
 * components, fills the value labels from the synset, and then checks its hyponym relations. If
 * hyponyms exist, it blanks every label and reuses a few of them to explain why deletion is
 * refused and to list the hyponyms, so the delete action stays disabled. Otherwise it sets the
 * synsetDeleteable property, and the Swing Application Framework uses that property to enable the
 * deleteSynset action. Deleting first removes compound_table rows for each lex unit through the
 * shared JDBC connection, then calls EvtaNor.deleteSynset, then disposes the dialog.
 */
package evtanor.editor;

import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.LexUnit;
import evtanor.dbapi.Synset;

import java.awt.Frame;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * Dialog that displays the synset information and warns about deleting it.
 * If the synset has any hyponyms, it cannot be deleted and the hyponyms are listed instead.
 */
public class DeleteSynsetDialog extends JDialog
{

    private Synset synset;
    private EvtaNor evtaNor;
    /**
     * JDBC connection supplied by the caller and used only for the compound_table deletes in
     * deleteSynset; this class neither opens nor closes it.
     */
    private Connection connect;
    /**
     * Starts false, so the delete action bound to this property is disabled at construction; it
     * becomes true only in the constructor and only when the synset has no hyponyms.
     */
    private boolean synsetDeleteable = false;
    private JLabel IliRecLabel;
    private JButton cancelButton;
    private JLabel commentContentLabel;
    private JLabel commentLabel;
    private JButton deleteButton;
    private JLabel idContentLabel;
    private JLabel idLabel;
    private JLabel iliNumberContentLabel;
    private JLabel infoLabel;
    private JLabel lexUnitsContentLabel;
    private JLabel lexUnitsLabel;
    private JLabel paraphraseContentLabel;
    private JLabel paraphraseLabel;
    private JLabel warningLabel1;
    private JLabel warningLabel2;
    private JLabel warningLabel3;
    private JLabel wikiNumberContentLabel;
    private JLabel wikiParLabel;
    private JLabel wordCategoryContentLabel;
    private JLabel wordCategoryLabel;
    private JLabel wordClassContentLabel;
    private JLabel wordClassLabel;

    public DeleteSynsetDialog(Frame parent, Synset synset, EvtaNor evtaNor, Connection connect)
    {
        // Passing true makes the dialog modal, so a caller that shows it is blocked until
        // closeDialog disposes it.
        super(parent, true);
        this.synset = synset;
        this.evtaNor = evtaNor;
        this.connect = connect;
        // Must run before the setText calls below, because it creates the labels and writes the
        // resource-map defaults that these synset values then overwrite.
        initComponents();
        idContentLabel.setText(String.valueOf(synset.getId()));
        wordCategoryContentLabel.setText(synset.getWordCategory().getWordCategory());
        wordClassContentLabel.setText(synset.getWordClass().getWordClass());
        paraphraseContentLabel.setText(synset.getParaphrase());
        commentContentLabel.setText(synset.getComment());
        lexUnitsContentLabel.setText(synset.getAllOrthForms().toString());
        // Concatenating with an empty string turns the numeric count into label text; the line
        // below does the same for the ILI record count.
        wikiNumberContentLabel.setText(synset.numWikiParaphrases() + "");
        iliNumberContentLabel.setText(synset.numIliRecords() + "");
        // A non-empty HAS_HYPONYM list blocks deletion; getRelatedSynsets is called again at each
        // later use rather than being stored in a local variable.
        if(synset.getRelatedSynsets(EvtaNor.HAS_HYPONYM).size() > 0)
        {
            // Every caption, value and warning label is cleared so that only the explanation and
            // the hyponym information written below remain visible in the unchanged layout.
            idLabel.setText("");
            idContentLabel.setText("");
            wordCategoryLabel.setText("");
            wordCategoryContentLabel.setText("");
            wordClassLabel.setText("");
            wordClassContentLabel.setText("");
            paraphraseLabel.setText("");
            paraphraseContentLabel.setText("");
            commentLabel.setText("");
            commentContentLabel.setText("");
            lexUnitsLabel.setText("");
            lexUnitsContentLabel.setText("");
            warningLabel1.setText("");
            warningLabel2.setText("");
            warningLabel3.setText("");
            wikiParLabel.setText("");
            wikiNumberContentLabel.setText("");
            IliRecLabel.setText("");
            iliNumberContentLabel.setText("");
            infoLabel.setText("This synset cannot be deleted, because it has hyponyms.");
            // wordCategoryLabel and wordClassLabel are reused as free text lines: the first holds
            // the instruction and the second holds either the hyponym count or the hyponym ids.
            wordCategoryLabel.setText("In order to delete this synset, remove its hyponyms: ");
            boolean firstHyponym = true;
            // With more than three hyponyms only the total is shown; for example, 5 hyponyms gives
            // "5 hyponyms total". With one to three hyponyms, each id is listed.
            if(synset.getRelatedSynsets(EvtaNor.HAS_HYPONYM).size() > 3)
                wordClassLabel.setText(synset.getRelatedSynsets(EvtaNor.HAS_HYPONYM).size() + " hyponyms total");
            else
            {
                for(Synset hyponym : synset.getRelatedSynsets(EvtaNor.HAS_HYPONYM))
                {
                    // The first id replaces the label text with no separator, and each later id is
                    // appended after ", ". For hyponym ids 12 and 40, the label reads "12, 40".
                    if(firstHyponym)
                    {
                        firstHyponym = false;
                        wordClassLabel.setText(Integer.toString(hyponym.getId()));
                    }
                    else
                        wordClassLabel.setText(wordClassLabel.getText() + ", " + hyponym.getId());
                }
            }
        }
        else
            setSynsetDeleteable(true);
    }

    /**
     * Getter read by the framework for the enabledProperty of the deleteSynset action; it must
     * keep this name to match "synsetDeleteable".
     */
    public boolean isSynsetDeleteable()
    {
        return synsetDeleteable;
    }

    private void setSynsetDeleteable(boolean synsetDeleteable)
    {
        this.synsetDeleteable = synsetDeleteable;
        // The old value is passed as the negation of the new value, so the event always reports a
        // change. This event is what flips the enabled state of the delete action, which
        // initComponents has already bound to deleteButton.
        firePropertyChange("synsetDeleteable", !synsetDeleteable, synsetDeleteable);
    }

    @Action
    public void closeDialog()
    {
        // Disposing releases the window and ends the modal wait in the caller; both the cancel
        // button and a completed deletion end here.
        super.dispose();
    }

    /**
     * The framework enables this action only while isSynsetDeleteable returns true, so a synset
     * with hyponyms cannot reach this method through the button.
     */
    @Action(enabledProperty = "synsetDeleteable")
    public void deleteSynset()
    {
        // For each lex unit of the synset, compound_table rows whose comp_lex_unit_id equals the
        // unit's id are removed, with one statement per unit, before the synset itself is deleted.
        List<LexUnit> lexUnits = synset.getLexUnits();
        for(LexUnit lexUnit : lexUnits)
        {
            try
            {
                // The id is appended directly into the SQL text. For a lex unit with id 7, the
                // query ends "comp_lex_unit_id = 7".
                String query = "DELETE FROM compound_table WHERE comp_lex_unit_id = " + lexUnit.getId();
                Statement statement = connect.createStatement();
                statement.execute(query);
                statement.close();
            }
            catch(SQLException ex)
            {
                // A failure is logged at SEVERE and the loop moves on to the next lex unit; the
                // synset deletion below still runs.
                Logger.getLogger(DeleteSynsetDialog.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        evtaNor.deleteSynset(synset);       //delete the synset
        // The dialog closes after the synset deletion whether or not every compound delete
        // succeeded.
        closeDialog();
    }

    private void initComponents()
    {
        infoLabel = new JLabel();
        idLabel = new JLabel();
        wordCategoryLabel = new JLabel();
        idContentLabel = new JLabel();
        wordCategoryContentLabel = new JLabel();
        wordClassLabel = new JLabel();
        paraphraseLabel = new JLabel();
        commentLabel = new JLabel();
        lexUnitsLabel = new JLabel();
        wordClassContentLabel = new JLabel();
        paraphraseContentLabel = new JLabel();
        commentContentLabel = new JLabel();
        lexUnitsContentLabel = new JLabel();
        cancelButton = new JButton();
        deleteButton = new JButton();
        wikiParLabel = new JLabel();
        warningLabel1 = new JLabel();
        warningLabel2 = new JLabel();
        warningLabel3 = new JLabel();
        IliRecLabel = new JLabel();
        wikiNumberContentLabel = new JLabel();
        iliNumberContentLabel = new JLabel();
        // Closing the window frame disposes the dialog, which has the same effect as the cancel
        // button: nothing is deleted.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setName("Form");

        // Resource map for this class; each label's default text is read under the key
        // "<name>.text".
        ResourceMap resourceMap = Application.getInstance(EvtaNorEditorApp.class).getContext()
                .getResourceMap(DeleteSynsetDialog.class);
        infoLabel.setText(resourceMap.getString("infoLabel.text"));
        infoLabel.setName("infoLabel");

        idLabel.setText(resourceMap.getString("idLabel.text"));
        idLabel.setName("idLabel");

        wordCategoryLabel.setText(resourceMap.getString("wordCategoryLabel.text"));
        wordCategoryLabel.setName("wordCategoryLabel");

        idContentLabel.setText(resourceMap.getString("idContentLabel.text"));
        idContentLabel.setName("idContentLabel");

        wordCategoryContentLabel.setText(resourceMap.getString("wordCategoryContentLabel.text"));
        wordCategoryContentLabel.setName("wordCategoryContentLabel");

        wordClassLabel.setText(resourceMap.getString("wordClassLabel.text"));
        wordClassLabel.setName("wordClassLabel");

        paraphraseLabel.setText(resourceMap.getString("paraphraseLabel.text"));
        paraphraseLabel.setName("paraphraseLabel");

        commentLabel.setText(resourceMap.getString("commentLabel.text"));
        commentLabel.setName("commentLabel");

        lexUnitsLabel.setText(resourceMap.getString("lexUnitsLabel.text"));
        lexUnitsLabel.setName("lexUnitsLabel");

        wordClassContentLabel.setText(resourceMap.getString("wordClassContentLabel.text"));
        wordClassContentLabel.setName("wordClassContentLabel");

        paraphraseContentLabel.setText(resourceMap.getString("paraphraseContentLabel.text"));
        paraphraseContentLabel.setName("paraphraseContentLabel");

        commentContentLabel.setText(resourceMap.getString("commentContentLabel.text"));
        commentContentLabel.setName("commentContentLabel");

        lexUnitsContentLabel.setText(resourceMap.getString("lexUnitsContentLabel.text"));
        lexUnitsContentLabel.setName("lexUnitsContentLabel");

        // The action map exposes this instance's @Action methods by name, so the strings
        // "closeDialog" and "deleteSynset" must match those method names exactly.
        ActionMap actionMap = Application.getInstance(EvtaNorEditorApp.class).getContext()
                .getActionMap(DeleteSynsetDialog.class, this);
        cancelButton.setAction(actionMap.get("closeDialog"));
        cancelButton.setText(resourceMap.getString("cancelButton.text"));
        cancelButton.setName("cancelButton");

        // deleteButton takes its action, and with it the enabled state tied to synsetDeleteable;
        // the text, tooltip and accessible description come from the resource map.
        deleteButton.setAction(actionMap.get("deleteSynset"));
        deleteButton.setToolTipText(resourceMap.getString("deleteButton.toolTipText"));
        deleteButton.setActionCommand(resourceMap.getString("deleteButton.actionCommand"));
        deleteButton.setLabel(resourceMap.getString("deleteButton.label"));
        deleteButton.setName("deleteButton");

        // This label reads its text under the key "WikiParaphrasesLabel", which differs from the
        // field name wikiParaphrasesLabel, and it gets that same key as its component name.
        wikiParLabel.setText(resourceMap.getString("WikiParaphrasesLabel.text"));
        wikiParLabel.setName("WikiParaphrasesLabel");

        warningLabel1.setText(resourceMap.getString("warningLabel1.text"));
        warningLabel1.setName("warningLabel1");

        warningLabel2.setText(resourceMap.getString("warningLabel2.text"));
        warningLabel2.setName("warningLabel2");

        warningLabel3.setText(resourceMap.getString("warningLabel3.text"));
        warningLabel3.setName("warningLabel3");

        IliRecLabel.setText(resourceMap.getString("IliRecLabel.text"));
        IliRecLabel.setName("IliRecLabel");

        wikiNumberContentLabel.setText(resourceMap.getString("wikiNumberContentLabel.text"));
        wikiNumberContentLabel.setName("wikiNumberContentLabel");

        iliNumberContentLabel.setText(resourceMap.getString("iliNumberContentLabel.text"));
        iliNumberContentLabel.setName("iliNumberContentLabel");

        // In the horizontal layout, caption labels share one trailing-aligned column next to a
        // leading-aligned value column. The warning lines, the buttons and the Wiktionary and ILI
        // count rows sit in their own sequential groups, with a trailing gap that can stretch.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addContainerGap()
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(infoLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addGroup(layout.createSequentialGroup()
                                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                        .addComponent(wordCategoryLabel)
                                                                        .addComponent(paraphraseLabel)
                                                                        .addComponent(wordClassLabel)
                                                                        .addComponent(commentLabel)
                                                                        .addComponent(idLabel)
                                                                        .addComponent(lexUnitsLabel))
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                        .addComponent(lexUnitsContentLabel)
                                                                        .addComponent(commentContentLabel)
                                                                        .addComponent(paraphraseContentLabel)
                                                                        .addComponent(wordClassContentLabel)
                                                                        .addComponent(idContentLabel)
                                                                        .addComponent(wordCategoryContentLabel)))
                                                        .addComponent(warningLabel1)
                                                        .addComponent(warningLabel2))
                                                )
                                        .addGroup(layout.createSequentialGroup()
                                                .addGap(44, 44, 44)
                                                .addComponent(cancelButton)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(deleteButton))
                                        .addGroup(layout.createSequentialGroup()
                                                .addContainerGap()
                                                .addComponent(wikiParLabel)
                                                .addGap(26, 26, 26)
                                                .addComponent(wikiNumberContentLabel))
                                        .addGroup(layout.createSequentialGroup()
                                                .addContainerGap()
                                                .addComponent(warningLabel3))
                                        .addGroup(layout.createSequentialGroup()
                                                .addContainerGap()
                                                .addComponent(IliRecLabel)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(iliNumberContentLabel)))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // In the vertical layout, rows run from top to bottom in this order: info line, id, word
        // category, word class, paraphrase, comment, lex units, three warnings at a fixed height
        // of 16, the Wiktionary and ILI counts, then the buttons. Each label and value pair is
        // aligned on its baseline.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGap(28, 28, 28)
                                .addComponent(infoLabel, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(idContentLabel)
                                        .addComponent(idLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(wordCategoryLabel)
                                        .addComponent(wordCategoryContentLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(wordClassLabel)
                                        .addComponent(wordClassContentLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(paraphraseLabel)
                                        .addComponent(paraphraseContentLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(commentLabel)
                                        .addComponent(commentContentLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(lexUnitsLabel)
                                        .addComponent(lexUnitsContentLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(warningLabel1, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(warningLabel2, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(warningLabel3, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                                .addGap(30, 30, 30)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(wikiNumberContentLabel)
                                        .addComponent(wikiParLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(IliRecLabel)
                                        .addComponent(iliNumberContentLabel))
                                .addGap(18, 18, 18)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(deleteButton)
                                        .addComponent(cancelButton))
                                .addContainerGap())
        );

        deleteButton.getAccessibleContext().setAccessibleDescription(resourceMap.getString("deleteButton.AccessibleContext.accessibleDescription"));

        // Sizes the dialog from the resource-map texts present at this point, before the
        // constructor writes the synset values or clears labels.
        pack();
    }
}
