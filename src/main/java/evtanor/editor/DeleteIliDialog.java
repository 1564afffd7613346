/*
 * Confirms and carries out the deletion of one interlingual index record. The constructor shows
 * the record's log text and the orthographic form of its lexical unit, filling these labels after
 * initComponents, and packs last. The delete button runs deleteIli, which removes the record's PWN
 * 2.0 synonyms through EvtaNor, deletes the record, writes a log entry and closes; the cancel
 * button only closes. Because the dialog is modal, the caller that shows it resumes once either
 * action has disposed it.
 */
package evtanor.editor;

import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.IliPwn20Synonym;
import evtanor.dbapi.InterlingualIndex;
import evtanor.logging.Log;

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
 * Dialog that displays an ILI record and warns about deleting it.
 */
public class DeleteIliDialog extends JDialog
{

    /**
     * The record shown and deleted; it is set once in the constructor.
     */
    private InterlingualIndex ili;
    /**
     * Used only to delete the synonym rows; the record itself goes through the static
     * EvtaNor.deleteEntity.
     */
    private EvtaNor evtaNor;
    private JButton cancelButton;
    private JButton deleteButton;
    private JLabel iliContentLabel;
    private JLabel iliLabel;
    private JLabel infoLabel;
    private JLabel orthFormContentLabel;
    private JLabel orthFormLabel;
    private JLabel warningLabel;

    /**
     * Initializes the components and shows the record and the orthographic form of its lexical
     * unit.
     */
    public DeleteIliDialog(Frame parent, InterlingualIndex ili, EvtaNor evtaNor)
    {
        // Modal on the given parent frame.
        super(parent, true);
        this.ili = ili;
        this.evtaNor = evtaNor;
        initComponents();
        // toLogString also supplies the text of the log entry that deleteIli writes.
        iliContentLabel.setText(ili.toLogString());
        // The record must have a lexical unit; a null one would throw here.
        orthFormContentLabel.setText(ili.getLexUnit().getOrthForm());
        // Packing after the texts are set makes the dialog wide enough for them.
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
     * Deletes the current ILI record with its PWN 2.0 synonyms and logs the deletion.
     */
    @Action
    public void deleteIli()
    {
        // The synonym rows refer to the record, so they go first.
        for(IliPwn20Synonym synonym : ili.getPwn20Synonyms())
            evtaNor.deleteIliPwn20Synonym(synonym);
        // The id and the log text are read before the record is deleted, so the log can still name
        // what was removed.
        int iliId = ili.getId();
        String iliContent = ili.toLogString();
        // The id is passed to the static delete together with the entity.
        EvtaNor.deleteEntity(ili, iliId);
        // Old content with a null new value marks a deletion in the log, as for Wiktionary senses.
        Log.log(iliId, "ili_table", "all", iliContent, null);
        // The dialog closes only after the log is written, so the caller resumes with the deletion
        // complete.
        closeDialog();
    }

    /**
     * initializes the dialog components.
     */
    private void initComponents()
    {
        infoLabel = new JLabel();
        orthFormLabel = new JLabel();
        orthFormContentLabel = new JLabel();
        iliLabel = new JLabel();
        iliContentLabel = new JLabel();
        warningLabel = new JLabel();
        cancelButton = new JButton();
        deleteButton = new JButton();

        // Closing from the title bar behaves like cancel: nothing is deleted.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setName("Form");

        // The title and the caption texts are looked up by key in this class's resources.
        ResourceMap resourceMap = Application.getInstance(EvtaNorEditorApp.class).getContext()
                .getResourceMap(DeleteIliDialog.class);
        setTitle(resourceMap.getString("Form.title"));

        infoLabel.setText(resourceMap.getString("infoLabel.text"));
        infoLabel.setName("infoLabel");

        orthFormLabel.setText(resourceMap.getString("orthFormLabel.text"));
        orthFormLabel.setName("orthFormLabel");

        // Gets no resource text; the constructor fills it from the record's lexical unit.
        orthFormContentLabel.setName("orthFormContentLabel");

        iliLabel.setText(resourceMap.getString("iliLabel.text"));
        iliLabel.setName("iliLabel");

        // The constructor fills this label with the record's log text.
        iliContentLabel.setName("iliContentLabel");

        warningLabel.setText(resourceMap.getString("warningLabel.text"));
        warningLabel.setName("warningLabel");

        // Actions are looked up by method name, so "closeDialog" and "deleteIli" must match the
        // @Action methods.
        ActionMap actionMap = Application.getInstance(EvtaNorEditorApp.class).getContext()
                .getActionMap(DeleteIliDialog.class, this);
        cancelButton.setAction(actionMap.get("closeDialog"));
        cancelButton.setName("cancelButton");

        // Only this button changes data; cancel and the title-bar close leave the record
        // untouched.
        deleteButton.setAction(actionMap.get("deleteIli"));
        deleteButton.setName("deleteButton");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // A 20-pixel left margin, then one column holding the info line, the warning, the two
        // buttons and the two caption-value pairs, with the captions in a sub-column of their own.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGap(20, 20, 20)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(infoLabel)
                                        .addComponent(warningLabel)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(cancelButton)
                                                .addGap(18, 18, 18)
                                                .addComponent(deleteButton))
                                        .addGroup(layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(orthFormLabel)
                                                        .addComponent(iliLabel))
                                                .addGap(18, 18, 18)
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(orthFormContentLabel)
                                                        .addComponent(iliContentLabel))))
                                .addContainerGap())
        );
        // From top to bottom: the info line, the orthographic form row, the ILI row, the warning,
        // then the buttons, with fixed gaps of 23, 27 and 18 pixels between these groups.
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
                                        .addComponent(iliLabel)
                                        .addComponent(iliContentLabel))
                                .addGap(27, 27, 27)
                                .addComponent(warningLabel)
                                .addGap(18, 18, 18)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(deleteButton)
                                        .addComponent(cancelButton))
                                .addContainerGap())
        );
    }
}
