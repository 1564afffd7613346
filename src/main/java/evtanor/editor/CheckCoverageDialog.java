/*
 * A non-modal dialog that disables its parent frame while open, lets the user pick an input file
 * and type two relation names, and runs a CheckCoverageTask over the database connection it was
 * given. Edits to the two name fields, a file choice and every change of the running state all
 * pass through comparisionValuesChanged, which decides whether a start is allowed. The dialog's
 * enable state lives in the comparisonStartable and comparisonRunning flags and is published as
 * property changes. The Swing Application Framework actions read those properties to enable or
 * disable the start, stop and close buttons. The task's listener resets the running flag however a
 * run ends.
 */
package evtanor.editor;

import evtanor.export.CheckCoverageTask;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.sql.Connection;

import javax.swing.ActionMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;
import org.jdesktop.application.TaskEvent;
import org.jdesktop.application.TaskListener;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class CheckCoverageDialog extends JDialog {

    /**
     * Passed unchanged to every CheckCoverageTask this dialog creates; the dialog itself never
     * queries it.
     */
    private Connection connection;
    private boolean comparisonStartable = true;
    private boolean comparisonRunning = false;
    /**
     * Stays null until the first checkCoverage call and is replaced on each later one;
     * stopComparison and displayStats dereference it, and both are only reached after a task
     * exists.
     */
    private CheckCoverageTask checkCoverageTask = null;
    /**
     * Kept so closeDialog can re-enable the frame that the constructor disabled.
     */
    private Frame parent;
    private JFileChooser fileChooser;
    /**
     * Holds the full chosen File, while pathTextField shows only its name; the task receives this
     * object, not the field text.
     */
    private File inputFile;

    public CheckCoverageDialog(final Frame parent, Connection connection) {
        // Passing false makes the dialog non-modal, so the parent is blocked by disabling it on
        // the next line instead; closeDialog undoes this.
        super(parent, false);
        this.connection = connection;
        this.parent = parent;
        this.parent.setEnabled(false);

        this.fileChooser = new JFileChooser();
        // Directories are accepted as well as files, so inputFile may be a directory.
        this.fileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);

        // Must run before the listeners below are attached, because it creates the text fields
        // they are added to.
        initComponents();

        // on input of new values re-check if comparison might be run
        inEvtaNorTextField.getDocument().addDocumentListener(
                new DocumentListener() {

                    @Override
                    public void insertUpdate(DocumentEvent e) {
                        comparisionValuesChanged();
                    }

                    @Override
                    public void removeUpdate(DocumentEvent e) {
                        comparisionValuesChanged();
                    }

                    @Override
                    public void changedUpdate(DocumentEvent e) {
                        comparisionValuesChanged();
                    }
                });

        // on input of new values re-check if comparison might be run
        notInEvtaNorTextField.getDocument().addDocumentListener(
                new DocumentListener() {

                    @Override
                    public void insertUpdate(DocumentEvent e) {
                        comparisionValuesChanged();
                    }

                    @Override
                    public void removeUpdate(DocumentEvent e) {
                        comparisionValuesChanged();
                    }

                    @Override
                    public void changedUpdate(DocumentEvent e) {
                        comparisionValuesChanged();
                    }
                });
    }

    /**
     * Getter named to match the "comparisionStartable" enabledProperty of checkCoverage; the
     * spelling must match exactly or the binding breaks.
     */
    public boolean isComparisionStartable() {
        return comparisonStartable;
    }

    private void setComparisionStartable(boolean comparisionStartable) {
        this.comparisonStartable = comparisionStartable;
        // The old value is always passed as the opposite of the new one, so an event fires even
        // when the flag did not actually change, and the bound action is always re-evaluated.
        firePropertyChange("comparisionStartable", !comparisionStartable, comparisionStartable);
    }

    public boolean isComparisionRunning() {
        return comparisonRunning;
    }

    /**
     * Exists only as the inverse property "comparisionNotRunning", because an enabledProperty can
     * bind only a true value; closeDialog depends on it.
     */
    public boolean isComparisionNotRunning() {
        return !comparisonRunning;
    }

    /**
     * Fires both the running and not-running properties, re-evaluates startability, and sets the
     * stop and close buttons directly, so all four controls follow one call.
     */
    private void setComparisionRunning(boolean comparisonRunning) {
        this.comparisonRunning = comparisonRunning;
        firePropertyChange("comparisionRunning", !comparisonRunning, comparisonRunning);
        firePropertyChange("comparisionNotRunning", comparisonRunning, !comparisonRunning);
        // A running task forces startability to false here, so the start button cannot launch a
        // second task until this is called again with false.
        comparisionValuesChanged();
        stopButton.setEnabled(comparisonRunning);
        closeButton.setEnabled(!comparisonRunning);

    }

    /**
     * This is called from the text listeners, from setComparisionRunning and from loadFile, since
     * pathTextField has no listener of its own.
     */
    private void comparisionValuesChanged() {
        // assign permissions based on values in textboxes and if comparison is running

        // constraints to start comparisons: 
        //   - non-empty file spec in pathTextField
        //   - non-empty relation name in inEvtaNorTextField
        //   - non-empty relation name in notInEvtaNorTextField
        //   - no process running
        if (isComparisionRunning() || pathTextField.getText().length() <= 0
                || inEvtaNorTextField.getText().length() <= 0
                || notInEvtaNorTextField.getText().length() <= 0) {
            setComparisionStartable(false);
            startComparisonButton.setEnabled(false);
        } else {
            setComparisionStartable(true);
            startComparisonButton.setEnabled(true);
        }
    }

    private void displayStats() {
        // Only called from the succeeded callback, so the stats come from a run that completed.
        statsLabel.setText(checkCoverageTask.getStats());
    }

    @Action
    public void loadFile() {
        // Opens the chooser relative to this dialog; cancelling it leaves inputFile and the path
        // field unchanged.
        int returnVal = fileChooser.showOpenDialog(CheckCoverageDialog.this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            inputFile = fileChooser.getSelectedFile();
            pathTextField.setText(inputFile.getName());
            // Needed because pathTextField has no document listener, so setting its text alone
            // would not update the start button.
            comparisionValuesChanged();
        }
    }

    @Action(enabledProperty = "comparisionRunning")
    public void stopComparison() {
        // Passing true lets the framework interrupt the worker thread; the resulting cancelled and
        // finished callbacks reset the running state.
        checkCoverageTask.cancel(true);
    }

    @Action(enabledProperty = "comparisionStartable")
    public Task checkCoverage() {
        // The field values and the checkbox are read once here, so edits made while the task runs
        // do not affect that run.
        checkCoverageTask = new CheckCoverageTask(EvtaNorEditorApp.getApplication(),
                inputFile, inEvtaNorTextField.getText(), notInEvtaNorTextField.getText(), caseSensitiveCheckBox.isSelected(), connection);

        checkCoverageTask.addTaskListener(new TaskListener() {

            // Flips the running state as soon as background work begins, which disables start and
            // close and enables stop.
            @Override
            public void doInBackground(TaskEvent arg0) {
                setComparisionRunning(true);
            }

            @Override
            public void process(TaskEvent arg0) {
                throw new UnsupportedOperationException("Not supported yet.");
            }

            @Override
            public void succeeded(TaskEvent arg0) {
                setComparisionRunning(false);
                // Stats are read only after success. A failed run clears statsLabel; a cancelled run
                // leaves the previous text in it.
                displayStats();
            }

            @Override
            public void failed(TaskEvent arg0) {
                setComparisionRunning(false);
                statsLabel.setText("");
            }

            @Override
            public void interrupted(TaskEvent arg0) {
                setComparisionRunning(false);
            }

            @Override
            public void cancelled(TaskEvent arg0) {
                setComparisionRunning(false);
            }

            // The framework calls finished after whichever outcome method ran, so the running flag
            // is cleared on every path, even where an earlier callback already cleared it.
            @Override
            public void finished(TaskEvent arg0) {
                setComparisionRunning(false);
            }
        });

        return checkCoverageTask;
    }

    @Action(enabledProperty = "comparisionNotRunning")
    public void closeDialog() {
        // The parent is re-enabled before dispose so focus can return to a usable window.
        parent.setEnabled(true);
        dispose();
    }
    private JCheckBox caseSensitiveCheckBox;
    private JButton closeButton;
    private JTextField inEvtaNorTextField;
    private JLabel infoLabel;
    private JLabel jLabel1;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JButton loadFileButton;
    private JTextField notInEvtaNorTextField;
    private JTextField pathTextField;
    private JButton startComparisonButton;
    private JLabel statsLabel;
    private JButton stopButton;

    private void initComponents() {

        infoLabel = new JLabel();
        jLabel1 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        pathTextField = new JTextField();
        inEvtaNorTextField = new JTextField();
        notInEvtaNorTextField = new JTextField();
        closeButton = new JButton();
        stopButton = new JButton();
        startComparisonButton = new JButton();
        loadFileButton = new JButton();
        statsLabel = new JLabel();
        caseSensitiveCheckBox = new JCheckBox();

        // Closing through the window frame goes through closeDialog, as the Close button does, and
        // likewise only while no comparison runs.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                if (isComparisionNotRunning()) {
                    closeDialog();
                }
            }
        });
        // The framework's resource and session handling look components up by these setName
        // values.
        setName("Form");

        // resources
        ResourceMap resourceMap = Application.getInstance(
                EvtaNorEditorApp.class).getContext().getResourceMap(CheckCoverageDialog.class);
        infoLabel.setText(resourceMap.getString("infoLabel.text"));
        infoLabel.setName("infoLabel");

        jLabel1.setText(resourceMap.getString("jLabel1.text"));
        jLabel1.setName("jLabel1");

        jLabel4.setText(resourceMap.getString("jLabel4.text"));
        jLabel4.setName("jLabel4");

        jLabel5.setText(resourceMap.getString("jLabel5.text"));
        jLabel5.setName("jLabel5");

        // Not editable, so loadFile is the only way to change the path text.
        pathTextField.setEditable(false);
        pathTextField.setText(resourceMap.getString("pathTextField.text"));
        pathTextField.setMaximumSize(new Dimension(14, 28));
        pathTextField.setName("pathTextField");

        inEvtaNorTextField.setText(resourceMap.getString("inEvtaNorTextField.text"));
        inEvtaNorTextField.setMaximumSize(new Dimension(14, 28));
        inEvtaNorTextField.setName("inEvtaNorTextField");

        notInEvtaNorTextField.setText(resourceMap.getString("notInEvtaNorTextField.text"));
        notInEvtaNorTextField.setMaximumSize(new Dimension(14, 28));
        notInEvtaNorTextField.setName("notInEvtaNorTextField");

        // actions
        ActionMap actionMap = Application.getInstance(EvtaNorEditorApp.class).getContext().getActionMap(CheckCoverageDialog.class, this);
        // Action keys are the @Action method names; renaming a method without changing the key
        // leaves the button unbound.
        closeButton.setAction(actionMap.get("closeDialog"));
        // Setting the text after setAction overrides the name the action supplied.
        closeButton.setText(resourceMap.getString("closeButton.text"));
        closeButton.setToolTipText(resourceMap.getString("closeButton.toolTipText"));
        closeButton.setName("closeButton");

        stopButton.setAction(actionMap.get("stopComparison"));
        stopButton.setText(resourceMap.getString("stopButton.text"));
        stopButton.setToolTipText(resourceMap.getString("stopButton.toolTipText"));
        stopButton.setName("stopButton");

        startComparisonButton.setAction(actionMap.get("checkCoverage"));
        startComparisonButton.setText(resourceMap.getString("startComparisonButton.text"));
        startComparisonButton.setToolTipText(resourceMap.getString("startComparisonButton.toolTipText"));
        // Starts disabled until comparisionValuesChanged runs, even though the comparisonStartable
        // field begins as true.
        startComparisonButton.setEnabled(false);
        startComparisonButton.setName("startComparisonButton");

        loadFileButton.setAction(actionMap.get("loadFile"));
        loadFileButton.setText(resourceMap.getString("loadFileButton.text"));
        loadFileButton.setActionCommand(resourceMap.getString("loadFileButton.actionCommand"));
        loadFileButton.setName("loadFileButton");

        statsLabel.setText(resourceMap.getString("statsLabel.text"));
        statsLabel.setName("statsLabel");

        // Case-sensitive matching is the default passed to the task unless the user clears the
        // box.
        caseSensitiveCheckBox.setSelected(true);
        caseSensitiveCheckBox.setText(resourceMap.getString("caseSensitiveCheckBox.text"));
        caseSensitiveCheckBox.setName("caseSensitiveCheckBox");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the labels and buttons sit in a leading column beside a column of the
        // three text fields, with the option checkbox and the buttons on one trailing row.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(jLabel1, GroupLayout.DEFAULT_SIZE, 568, Short.MAX_VALUE).addContainerGap()).add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup().add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING).add(layout.createSequentialGroup().addContainerGap().add(caseSensitiveCheckBox).add(104, 104, 104).add(closeButton).add(18, 18, 18).add(stopButton).add(18, 18, 18).add(startComparisonButton)).add(GroupLayout.LEADING, layout.createSequentialGroup().addContainerGap().add(statsLabel, GroupLayout.DEFAULT_SIZE, 568, Short.MAX_VALUE)).add(GroupLayout.LEADING, layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.LEADING, false).add(infoLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(layout.createSequentialGroup().add(layout.createParallelGroup(GroupLayout.TRAILING).add(jLabel4).add(loadFileButton)).addPreferredGap(LayoutStyle.UNRELATED).add(layout.createParallelGroup(GroupLayout.LEADING).add(inEvtaNorTextField, GroupLayout.DEFAULT_SIZE, 279, Short.MAX_VALUE).add(pathTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(notInEvtaNorTextField, GroupLayout.DEFAULT_SIZE, 279, Short.MAX_VALUE))))).add(GroupLayout.LEADING, layout.createSequentialGroup().add(47, 47, 47).add(jLabel5, GroupLayout.DEFAULT_SIZE, 351, Short.MAX_VALUE).add(190, 190, 190))).addContainerGap()));
        // Vertically, the info text comes first, then the path, the two name rows and the button
        // row, with the stats label last and growing to take the spare height.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(20, 20, 20).add(infoLabel).addPreferredGap(LayoutStyle.RELATED).add(jLabel1).add(66, 66, 66).add(layout.createParallelGroup(GroupLayout.BASELINE).add(pathTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(loadFileButton)).add(18, 18, 18).add(layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel4).add(inEvtaNorTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).add(18, 18, 18).add(layout.createParallelGroup(GroupLayout.BASELINE).add(jLabel5).add(notInEvtaNorTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED).add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE).add(startComparisonButton).add(stopButton).add(closeButton).add(caseSensitiveCheckBox)).addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED).add(statsLabel, GroupLayout.DEFAULT_SIZE, 36, Short.MAX_VALUE).addContainerGap()));

        // a11y
        closeButton.getAccessibleContext().setAccessibleDescription(resourceMap.getString("closeButton1.AccessibleContext.accessibleDescription"));
        stopButton.getAccessibleContext().setAccessibleDescription(resourceMap.getString("stopButton1.AccessibleContext.accessibleDescription"));

        // Sizes the dialog to the preferred sizes computed by the layout above.
        pack();
    }
}
