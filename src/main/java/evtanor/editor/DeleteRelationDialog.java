/*
 * Confirms and carries out the deletion of one relation: either a conceptual relation between
 * synsets or a lexical relation between lexical units. Each public constructor breaks its relation
 * into the same parts and passes them to the private constructor: the entity, its id, the log
 * table name, the log text and three display strings. From then on, the class never checks which
 * kind it holds. The delete button removes the entity through EvtaNor.deleteEntity, logs it under
 * that table name and closes; cancel only closes. Being modal, the dialog keeps its caller waiting
 * until it is disposed.
 */
package evtanor.editor;

import evtanor.dbapi.ConRel;
import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.LexRel;
import evtanor.logging.Log;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * Dialog that displays a conceptual or lexical relation and warns about deleting it.
 */
public class DeleteRelationDialog extends JDialog
{

    /**
     * Held as Object because both kinds of relation go to the same generic delete.
     */
    private Object relation;
    /**
     * Taken from the relation when the dialog is built; used for both the delete and the log
     * entry.
     */
    private int relationId;
    /**
     * Either "con_rel_table" or "lex_rel_table", chosen by the public constructor and written to
     * the log with the deletion.
     */
    private String tableName;
    /**
     * The text recorded in the log as the old value of the deleted row.
     */
    private String logString;
    private JButton cancelButton;
    private JButton deleteButton;
    private JLabel fromContentLabel;
    private JLabel fromLabel;
    private JLabel infoLabel;
    private JLabel toContentLabel;
    private JLabel toLabel;
    private JLabel typeContentLabel;
    private JLabel typeLabel;

    /**
     * Builds a modal dialog for a conceptual relation between two synsets.
     */
    public DeleteRelationDialog(JFrame parent, ConRel conRel, EvtaNor evtaNor)
    {
        // Shows the relation type name, then each synset as its id, a comma and its orthographic
        // forms.
        this(parent, conRel, conRel.getId(), "con_rel_table", conRel.toLogString(),
                conRel.getRelType().getName(),
                conRel.getFromSynset().getId() + ", " + conRel.getFromSynset().getAllOrthForms(),
                conRel.getToSynset().getId() + ", " + conRel.getToSynset().getAllOrthForms());
    }

    /**
     * Builds a modal dialog for a lexical relation between two lexical units.
     */
    public DeleteRelationDialog(JFrame parent, LexRel lexRel, EvtaNor evtaNor)
    {
        // A lexical unit has a single orthographic form, so each end shows as its id, a comma and
        // that form.
        this(parent, lexRel, lexRel.getId(), "lex_rel_table", lexRel.toLogString(),
                lexRel.getRelType().getName(),
                lexRel.getFromLexUnit().getId() + ", " + lexRel.getFromLexUnit().getOrthForm(),
                lexRel.getToLexUnit().getId() + ", " + lexRel.getToLexUnit().getOrthForm());
    }

    /**
     * The modal dialog makes the caller wait until the dialog is disposed. The id and the log
     * text are taken here, so the log entry can still record what was removed.
     */
    private DeleteRelationDialog(JFrame parent, Object relation, int relationId, String tableName,
            String logString, String type, String from, String to)
    {
        // Modal on the parent frame.
        super(parent, true);
        this.relation = relation;
        this.relationId = relationId;
        this.tableName = tableName;
        this.logString = logString;
        // The value labels exist only after initComponents, so their texts are set after it.
        initComponents();
        typeContentLabel.setText(type);
        fromContentLabel.setText(from);
        toContentLabel.setText(to);
        // Packing last sizes the dialog to fit the type, from and to texts.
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
     * Deletes the relation and logs the deletion.
     */
    @Action
    public void deleteRelation()
    {
        // Uses the id stored when the dialog was built rather than reading it from the entity
        // again.
        EvtaNor.deleteEntity(relation, relationId);
        // Old content with a null new value marks a deletion in the log.
        Log.log(relationId, tableName, "all", logString, null);
        // The dialog closes after the log is written, so the caller resumes only when both the
        // delete and the log entry are done.
        closeDialog();
    }

    /**
     * initializes the dialog components.
     */
    private void initComponents()
    {
        // The components are created before any text or action is assigned to them.
        infoLabel = new JLabel();
        typeLabel = new JLabel();
        typeContentLabel = new JLabel();
        fromLabel = new JLabel();
        fromContentLabel = new JLabel();
        toLabel = new JLabel();
        toContentLabel = new JLabel();
        cancelButton = new JButton();
        deleteButton = new JButton();

        // Closing from the title bar deletes nothing, just like cancel.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        setName("Form");

        // Each caption's text is read by key from this class's resources; the three value labels
        // get no text here.
        ResourceMap resourceMap = Application.getInstance(EvtaNorEditorApp.class).getContext()
                .getResourceMap(DeleteRelationDialog.class);
        infoLabel.setText(resourceMap.getString("infoLabel.text"));
        infoLabel.setName("infoLabel");

        typeLabel.setText(resourceMap.getString("typeLabel.text"));
        typeLabel.setName("typeLabel");
        typeContentLabel.setName("typeContentLabel");

        fromLabel.setText(resourceMap.getString("fromLabel.text"));
        fromLabel.setName("fromLabel");
        fromContentLabel.setName("fromContentLabel");

        toLabel.setText(resourceMap.getString("toLabel.text"));
        toLabel.setName("toLabel");
        toContentLabel.setName("toContentLabel");

        // Actions are looked up by method name, so "deleteRelation" and "closeDialog" must match
        // the @Action methods.
        ActionMap actionMap = Application.getInstance(EvtaNorEditorApp.class).getContext()
                .getActionMap(DeleteRelationDialog.class, this);
        // Cancel and delete sit side by side, with cancel first.
        cancelButton.setAction(actionMap.get("closeDialog"));
        cancelButton.setName("cancelButton");

        // Only this action changes data.
        deleteButton.setAction(actionMap.get("deleteRelation"));
        deleteButton.setName("deleteButton");

        // GroupLayout adds each component named in its groups to the content pane; the horizontal
        // group ends in a gap of at least 20 pixels that takes up any extra width.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Captions sit right-aligned in one column and values left-aligned in the next.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGap(20, 20, 20)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(infoLabel)
                                        .addGroup(layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                        .addComponent(typeLabel)
                                                        .addComponent(fromLabel)
                                                        .addComponent(toLabel))
                                                .addGap(18, 18, 18)
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(typeContentLabel)
                                                        .addComponent(fromContentLabel)
                                                        .addComponent(toContentLabel)))
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(cancelButton)
                                                .addGap(18, 18, 18)
                                                .addComponent(deleteButton)))
                                .addContainerGap(20, Short.MAX_VALUE))
        );
        // From top to bottom: the info line, then the type, from and to rows with each caption on
        // its value's baseline, then the buttons. Gaps of 23 and 18 pixels set off the info line
        // and the buttons.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(infoLabel)
                                .addGap(23, 23, 23)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(typeLabel)
                                        .addComponent(typeContentLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(fromLabel)
                                        .addComponent(fromContentLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(toLabel)
                                        .addComponent(toContentLabel))
                                .addGap(18, 18, 18)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(deleteButton)
                                        .addComponent(cancelButton))
                                .addContainerGap())
        );
    }
}
