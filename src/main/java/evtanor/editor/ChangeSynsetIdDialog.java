/*
 * Lets the user move one lexical unit to another existing synset by typing that synset's id. The
 * constructor stores the unit and the EvtaNor object, runs initComponents, which loads the
 * resource map and binds the change and cancel buttons to the changeSynset and closeDialog
 * actions, then fills the labels that show the unit and its current synset and packs the dialog.
 * changeSynset validates the entry, looks the synset up, reassigns and logs the change, merges the
 * unit and closes; a bad entry shows a warning and leaves the dialog open.
 */
package evtanor.editor;

import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.LexUnit;
import evtanor.dbapi.Synset;
import evtanor.logging.Log;

import java.awt.Frame;
import java.sql.Connection;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * Dialog that moves a lexical unit to another existing synset, given by its id. An entry that
 * names no synset changes nothing and is reported to the user.
 */
public class ChangeSynsetIdDialog extends JDialog
{

    /**
     * The unit being moved; changeSynset changes it in place, so callers holding the same object
     * see the new synset.
     */
    private LexUnit lexUnit;
    /**
     * Used only to look up the target synset by id; the merge goes through a static call instead.
     */
    private EvtaNor evtaNor;
    /**
     * Set by initComponents and read again by changeSynset for the warning text, so it is ready
     * before any action can run.
     */
    private ResourceMap resourceMap;
    private JButton cancelButton;
    private JButton changeButton;
    private JLabel infoLabel;
    private JLabel lexUnitContentLabel;
    private JLabel lexUnitLabel;
    private JLabel newSynsetIdLabel;
    private JTextField newSynsetIdTextField;
    private JLabel synsetContentLabel;
    private JLabel synsetLabel;

    /**
     * Builds a modal dialog for one lexical unit. The connection is not needed: the move is made
     * through the entity manager, so the unit shown in the view stays up to date.
     */
    public ChangeSynsetIdDialog(Frame parent, LexUnit lexUnit, EvtaNor evtaNor, Connection connect)
    {
        // Modal: a caller that shows the dialog resumes only after it is disposed.
        super(parent, true);
        this.lexUnit = lexUnit;
        this.evtaNor = evtaNor;
        // Has to run before the setText calls below, which need the labels it creates.
        initComponents();
        lexUnitContentLabel.setText(lexUnit.getId() + " " + lexUnit.getOrthForm());
        synsetContentLabel.setText(lexUnit.getSynset().getId() + " " + lexUnit.getSynset().getAllOrthForms());
        // Packed only after the labels have their texts, so the dialog is wide enough for them;
        // initComponents does not pack.
        pack();
    }

    /**
     * Closes the dialog.
     */
    @Action
    public void closeDialog()
    {
        // Also what the window's close box does, through DISPOSE_ON_CLOSE.
        super.dispose();
    }

    /**
     * Moves the lexical unit to the synset whose id was entered. If the entry is not the id of a
     * synset, the user is told so and the dialog stays open.
     */
    @Action
    public void changeSynset()
    {
        // Trimming accepts surrounding spaces, so " 42 " is read as 42.
        String newSynsetId = newSynsetIdTextField.getText().trim();
        // Up to nine digits always fit into an int.
        Synset newSynset = newSynsetId.matches("[0-9]{1,9}") ? evtaNor.getSynsetByID(Integer.valueOf(newSynsetId)) : null;
        // Null covers both cases: text that is not one to nine digits, such as "abc", "-5" or
        // "1234567890", which is never parsed, and an id for which the lookup returned null.
        if(newSynset == null)
        {
            // The trimmed entry is passed as the message argument, so the warning repeats what was
            // looked up.
            JOptionPane.showMessageDialog(this, resourceMap.getString("noSynsetMessage.text", newSynsetId),
                    getTitle(), JOptionPane.WARNING_MESSAGE);
            // Returning without closing keeps the dialog open so the id can be corrected.
            return;
        }
        // Taken before setSynset, since afterwards getSynset returns the new synset and the old id
        // would be lost.
        String oldContent = lexUnit.toLogString() + ", synset id: " + lexUnit.getSynset().getId();
        lexUnit.setSynset(newSynset);
        // The log entry names the unit id, table and column and holds the text before and after
        // the move.
        Log.log(lexUnit.getId(), "lex_unit_table", "synset_id", oldContent,
                lexUnit.toLogString() + ", synset id: " + newSynset.getId());
        // Persists the new synset of the unit; the dialog closes only after this returns.
        EvtaNor.mergeEntity(lexUnit);
        closeDialog();
    }

    /**
     * Creates the components, gives each a name and takes its text from the resource map by that
     * name, then lays them out.
     */
    private void initComponents()
    {
        infoLabel = new JLabel();
        lexUnitLabel = new JLabel();
        lexUnitContentLabel = new JLabel();
        synsetLabel = new JLabel();
        synsetContentLabel = new JLabel();
        newSynsetIdLabel = new JLabel();
        // Ten columns set the field's preferred width.
        newSynsetIdTextField = new JTextField(10);
        cancelButton = new JButton();
        changeButton = new JButton();
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setName("Form");

        // Looked up for this class; keys such as noSynsetMessage.text, used later by changeSynset,
        // come from it.
        resourceMap = Application.getInstance(EvtaNorEditorApp.class).getContext()
                .getResourceMap(ChangeSynsetIdDialog.class);
        setTitle(resourceMap.getString("Form.title"));

        infoLabel.setText(resourceMap.getString("infoLabel.text"));
        infoLabel.setName("infoLabel");

        lexUnitLabel.setText(resourceMap.getString("lexUnitLabel.text"));
        lexUnitLabel.setName("lexUnitLabel");

        // No text here: the constructor fills both content labels from the unit.
        lexUnitContentLabel.setName("lexUnitContentLabel");

        synsetLabel.setText(resourceMap.getString("synsetLabel.text"));
        synsetLabel.setName("synsetLabel");

        synsetContentLabel.setName("synsetContentLabel");

        newSynsetIdLabel.setText(resourceMap.getString("newSynsetIdLabel.text"));
        newSynsetIdLabel.setName("newSynsetIdLabel");

        newSynsetIdTextField.setName("newSynsetIdTextField");

        // Actions are looked up by method name, so "closeDialog" and "changeSynset" must match
        // the @Action methods above.
        ActionMap actionMap = Application.getInstance(EvtaNorEditorApp.class).getContext()
                .getActionMap(ChangeSynsetIdDialog.class, this);
        // Neither button gets setText, so their captions come from the bound actions.
        cancelButton.setAction(actionMap.get("closeDialog"));
        cancelButton.setName("cancelButton");

        changeButton.setAction(actionMap.get("changeSynset"));
        changeButton.setName("changeButton");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Captions sit right-aligned in one column and values left-aligned in the next.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(infoLabel)
                                        .addGroup(layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                        .addComponent(lexUnitLabel)
                                                        .addComponent(synsetLabel)
                                                        .addComponent(newSynsetIdLabel))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(lexUnitContentLabel)
                                                        .addComponent(synsetContentLabel)
                                                        .addComponent(newSynsetIdTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(cancelButton)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(changeButton)))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically: info line, an 18-pixel gap, the three caption-value rows aligned on
        // baseline, another 18-pixel gap, then both buttons on one baseline.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(infoLabel)
                                .addGap(18, 18, 18)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(lexUnitLabel)
                                        .addComponent(lexUnitContentLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(synsetLabel)
                                        .addComponent(synsetContentLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(newSynsetIdLabel)
                                        .addComponent(newSynsetIdTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGap(18, 18, 18)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(changeButton)
                                        .addComponent(cancelButton))
                                .addContainerGap())
        );
    }
}
