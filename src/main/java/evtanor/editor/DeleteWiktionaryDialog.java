/*
 * Modal confirmation dialog for removing one Wiktionary sense. The constructor builds the
 * components and then writes the sense's gloss and its lex unit's orthographic form into the
 * labels. The delete button calls EvtaNor.deleteWiktionarySense and then disposes the dialog; the
 * cancel button only disposes it. Unlike the synset dialog, there is no precondition check, so the
 * delete action is always enabled.
 */
package evtanor.editor;

import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.WiktionarySense;

import java.awt.Frame;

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
 * Dialog that displays the information of a paraphrase from Wiktionary and warns about deleting it.
 */
public class DeleteWiktionaryDialog extends JDialog
{

    /**
     * The sense shown in the dialog and passed unchanged to deleteWiktionarySense.
     */
    private WiktionarySense wikiParaphrase;
    private EvtaNor evtaNor;
    private JButton cancelButton;
    private JButton deleteButton;
    private JLabel idLabel;
    private JLabel infoLabel;
    private JLabel orthFormContentLabel;
    private JLabel orthFormLabel;
    private JLabel paraphraseLabel;
    private JLabel warningLabel1;
    private JLabel warningLabel2;
    private JLabel warningLabel3;

    /**
     * Initializes the components and shows the gloss and the orthographic form of the paraphrase.
     */
    public DeleteWiktionaryDialog(Frame parent, WiktionarySense wikiParaphrase, EvtaNor evtaNor)
    {
        // Modal, so the caller's code after showing the dialog runs only once the dialog is
        // disposed.
        super(parent, true);
        this.wikiParaphrase = wikiParaphrase;
        this.evtaNor = evtaNor;
        // Must run first, because it creates the labels; the two setText calls below then
        // overwrite the resource defaults.
        initComponents();

        // The gloss goes into the label named paraphraseLabel, which the layout places beside
        // idLabel as that row's value.
        paraphraseLabel.setText(wikiParaphrase.getWiktionaryGloss());
        orthFormContentLabel.setText(wikiParaphrase.getLexUnit().getOrthForm());
    }

    /**
     * Closes the dialog.
     */
    @Action
    public void closeDialog()
    {
        // Used both by the cancel button and at the end of deleteWikiParaphrase.
        super.dispose();
    }

    /**
     * Deletes the current paraphrase.
     */
    @Action
    public void deleteWikiParaphrase()
    {
        // The deletion is delegated wholly to EvtaNor, and the dialog closes right after the call
        // returns.
        evtaNor.deleteWiktionarySense(wikiParaphrase);
        closeDialog();
    }

    /**
     * initializes the dialog components.
     */
    private void initComponents()
    {
        deleteButton = new JButton();
        infoLabel = new JLabel();
        cancelButton = new JButton();
        idLabel = new JLabel();
        orthFormLabel = new JLabel();
        paraphraseLabel = new JLabel();
        orthFormContentLabel = new JLabel();
        warningLabel1 = new JLabel();
        warningLabel2 = new JLabel();
        warningLabel3 = new JLabel();

        // Closing the window frame disposes the dialog without deleting anything, the same as
        // pressing cancel.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setName("Form");

        // Looks up this instance's @Action methods by name, so "deleteWikiParaphrase" and
        // "closeDialog" must match those method names.
        ActionMap actionMap = Application.getInstance(EvtaNorEditorApp.class).getContext()
                .getActionMap(DeleteWiktionaryDialog.class, this);
        deleteButton.setAction(actionMap.get("deleteWikiParaphrase"));
        ResourceMap resourceMap = Application.getInstance(EvtaNorEditorApp.class).getContext()
                .getResourceMap(DeleteWiktionaryDialog.class);
        deleteButton.setText(resourceMap.getString("deleteButton.text"));
        deleteButton.setToolTipText(resourceMap.getString("deleteButton.toolTipText"));
        deleteButton.setName("deleteButton");

        infoLabel.setText(resourceMap.getString("infoLabel.text"));
        infoLabel.setName("infoLabel");

        cancelButton.setAction(actionMap.get("closeDialog"));
        cancelButton.setText(resourceMap.getString("cancelButton.text"));
        cancelButton.setToolTipText(resourceMap.getString("cancelButton.toolTipText"));
        cancelButton.setName("cancelButton");

        idLabel.setText(resourceMap.getString("idLabel.text"));
        idLabel.setName("idLabel");

        orthFormLabel.setText(resourceMap.getString("orthFormLabel.text"));
        orthFormLabel.setName("orthFormLabel");

        paraphraseLabel.setText(resourceMap.getString("paraphraseLabel.text"));
        paraphraseLabel.setName("paraphraseLabel");

        // This default text is a placeholder that the constructor replaces with the lex unit's
        // orthographic form.
        orthFormContentLabel.setText(resourceMap.getString("orthFormContentLabel.text"));
        orthFormContentLabel.setName("orthFormContentLabel");

        warningLabel1.setText(resourceMap.getString("warningLabel1.text"));
        warningLabel1.setName("warningLabel1");

        warningLabel2.setText(resourceMap.getString("warningLabel2.text"));
        warningLabel2.setName("warningLabel2");

        warningLabel3.setText(resourceMap.getString("warningLabel3.text"));
        warningLabel3.setName("warningLabel3");

        // Horizontally, the captions idLabel and orthFormLabel form one column, and the values
        // form a second column 18 pixels to the right. orthFormContentLabel is fixed at 210 pixels
        // wide, while paraphraseLabel prefers 321 pixels and may stretch without limit.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGap(20, 20, 20)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(infoLabel)
                                        .addComponent(warningLabel1)
                                        .addComponent(warningLabel3)
                                        .addComponent(warningLabel2)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(cancelButton)
                                                .addGap(18, 18, 18)
                                                .addComponent(deleteButton))
                                        .addGroup(layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(idLabel)
                                                        .addComponent(orthFormLabel))
                                                .addGap(18, 18, 18)
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(orthFormContentLabel,GroupLayout.PREFERRED_SIZE, 210,GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(paraphraseLabel, GroupLayout.DEFAULT_SIZE, 321, Short.MAX_VALUE))))
                                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(infoLabel)
                                .addGap(23, 23, 23)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(orthFormLabel)
                                        .addComponent(orthFormContentLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(idLabel)
                                        .addComponent(paraphraseLabel))
                                .addGap(27, 27, 27)
                                .addComponent(warningLabel1,GroupLayout.PREFERRED_SIZE, 16,GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(warningLabel2,GroupLayout.PREFERRED_SIZE, 16,GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(warningLabel3,GroupLayout.PREFERRED_SIZE, 16,GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(deleteButton)
                                        .addComponent(cancelButton))
                                .addContainerGap())
        );

        // Sizes the dialog from the resource-map texts, before the constructor writes the gloss
        // and the orthographic form.
        pack();
    }
}
