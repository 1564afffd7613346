/*
 * Confirms and carries out the deletion of one lexical unit. The constructor shows the unit's id,
 * its orthographic form, and its synset's id with all orthographic forms. It fills these value
 * labels after initComponents creates them and packs last. The delete button hands the unit to
 * EvtaNor.deleteLexUnit, which removes it with its dependent records, and then closes the dialog;
 * the cancel button and the title-bar close only dispose it. Because the dialog is modal, the view
 * that shows it waits until one of these ends it.
 */
package evtanor.editor;

import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.LexUnit;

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
 * Dialog that displays a lexical unit and warns about deleting it. The view opens it only for a
 * unit that has synonyms, so its synset never becomes empty.
 */
public class DeleteLexUnitDialog extends JDialog
{

    /**
     * The unit shown and deleted; it is set once in the constructor.
     */
    private LexUnit lexUnit;
    /**
     * The only collaborator that changes data; this class itself deletes and logs nothing.
     */
    private EvtaNor evtaNor;
    private JButton cancelButton;
    private JButton deleteButton;
    private JLabel idContentLabel;
    private JLabel idLabel;
    private JLabel infoLabel;
    private JLabel orthFormContentLabel;
    private JLabel orthFormLabel;
    private JLabel synsetContentLabel;
    private JLabel synsetLabel;
    private JLabel warningLabel1;
    private JLabel warningLabel2;

    /**
     * Builds a modal dialog for one lexical unit.
     */
    public DeleteLexUnitDialog(Frame parent, LexUnit lexUnit, EvtaNor evtaNor)
    {
        // Modal on the parent, so setVisible(true) returns only after the dialog is disposed.
        super(parent, true);
        this.lexUnit = lexUnit;
        this.evtaNor = evtaNor;
        initComponents();
        // The value labels are set here rather than in initComponents because they depend on the
        // unit passed in.
        idContentLabel.setText(String.valueOf(lexUnit.getId()));
        orthFormContentLabel.setText(lexUnit.getOrthForm());
        // The unit must belong to a synset; the synset's orthographic forms are appended after its
        // id through their string conversion.
        synsetContentLabel.setText(lexUnit.getSynset().getId() + " " + lexUnit.getSynset().getAllOrthForms());
        // Packing after the texts are set sizes the dialog to fit them.
        pack();
    }

    /**
     * Closes the dialog.
     */
    @Action
    public void closeDialog()
    {
        // Disposing ends the caller's modal wait.
        super.dispose();
    }

    /**
     * Deletes the lexical unit with its examples, frames, lexical relations, ILI records,
     * Wiktionary senses and compound. EvtaNor logs each deletion.
     */
    @Action
    public void deleteLexUnit()
    {
        // All removal and logging happen inside EvtaNor.deleteLexUnit; this dialog only confirms.
        evtaNor.deleteLexUnit(lexUnit);
        // The dialog closes after the delete returns, so the caller resumes with the unit already
        // gone.
        closeDialog();
    }

    /**
     * Creates the components, gives each a name and takes its text from the resource map by that
     * name, then lays them out.
     */
    private void initComponents()
    {
        // The components are created first, because the texts and actions set below refer to them.
        infoLabel = new JLabel();
        idLabel = new JLabel();
        idContentLabel = new JLabel();
        orthFormLabel = new JLabel();
        orthFormContentLabel = new JLabel();
        synsetLabel = new JLabel();
        synsetContentLabel = new JLabel();
        warningLabel1 = new JLabel();
        warningLabel2 = new JLabel();
        cancelButton = new JButton();
        deleteButton = new JButton();
        // Closing from the title bar disposes the dialog like cancel and deletes nothing.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setName("Form");

        // Each resource key is the component's name followed by ".text", plus "Form.title" for the
        // title.
        ResourceMap resourceMap = Application.getInstance(EvtaNorEditorApp.class).getContext()
                .getResourceMap(DeleteLexUnitDialog.class);
        setTitle(resourceMap.getString("Form.title"));

        infoLabel.setText(resourceMap.getString("infoLabel.text"));
        infoLabel.setName("infoLabel");

        idLabel.setText(resourceMap.getString("idLabel.text"));
        idLabel.setName("idLabel");

        // The three value labels get no resource text; the constructor fills them.
        idContentLabel.setName("idContentLabel");

        orthFormLabel.setText(resourceMap.getString("orthFormLabel.text"));
        orthFormLabel.setName("orthFormLabel");

        orthFormContentLabel.setName("orthFormContentLabel");

        synsetLabel.setText(resourceMap.getString("synsetLabel.text"));
        synsetLabel.setName("synsetLabel");

        synsetContentLabel.setName("synsetContentLabel");

        // The warning spans two labels, each on its own line.
        warningLabel1.setText(resourceMap.getString("warningLabel1.text"));
        warningLabel1.setName("warningLabel1");

        warningLabel2.setText(resourceMap.getString("warningLabel2.text"));
        warningLabel2.setName("warningLabel2");

        // Actions are looked up by method name, so "closeDialog" and "deleteLexUnit" must match
        // the @Action methods above.
        ActionMap actionMap = Application.getInstance(EvtaNorEditorApp.class).getContext()
                .getActionMap(DeleteLexUnitDialog.class, this);
        cancelButton.setAction(actionMap.get("closeDialog"));
        cancelButton.setName("cancelButton");

        // Only this action changes data.
        deleteButton.setAction(actionMap.get("deleteLexUnit"));
        deleteButton.setName("deleteButton");

        // GroupLayout adds each component named in its groups to the content pane, so no separate
        // add calls are needed; the closing horizontal gap can grow without limit, so any extra
        // width collects at the right edge.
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
                                                        .addComponent(idLabel)
                                                        .addComponent(orthFormLabel)
                                                        .addComponent(synsetLabel))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(idContentLabel)
                                                        .addComponent(orthFormContentLabel)
                                                        .addComponent(synsetContentLabel)))
                                        .addComponent(warningLabel1)
                                        .addComponent(warningLabel2)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(cancelButton)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(deleteButton)))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // From top to bottom: the info line, the id row, the orthographic form row, the synset
        // row, both warning lines, then the buttons. Gaps of 18 pixels set off the info line, the
        // warnings and the buttons, and each caption shares a baseline with its value.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(infoLabel)
                                .addGap(18, 18, 18)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(idLabel)
                                        .addComponent(idContentLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(orthFormLabel)
                                        .addComponent(orthFormContentLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(synsetLabel)
                                        .addComponent(synsetContentLabel))
                                .addGap(18, 18, 18)
                                .addComponent(warningLabel1)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(warningLabel2)
                                .addGap(18, 18, 18)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(deleteButton)
                                        .addComponent(cancelButton))
                                .addContainerGap())
        );
    }
}
