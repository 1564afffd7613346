/*
 * Modeless dialog that asks for an output file name and runs the synonymy-list export as a
 * background application Task, with the owning frame disabled meanwhile. Three boolean properties
 * drive the enabled state of the Start, Stop and Close buttons through @Action enabledProperty
 * bindings. They are extractionStartable, extractionRunning and its inverse extractionNotRunning.
 * Typing in the file field and every task life-cycle event lead to extractionValuesChanged, which
 * allows a start only when the field is non-empty and no task runs. Closing re-enables the owner
 * and disposes the dialog, and the bindings allow it only while no extraction runs.
 */
package evtanor.editor;

import evtanor.dbapi.EvtaNor;
import evtanor.export.ExtractSynonymyListTask;

import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.jdesktop.application.Action;
import org.jdesktop.application.Task;
import org.jdesktop.application.TaskEvent;
import org.jdesktop.application.TaskListener;

public class SynonymyListExtractionDialog extends JDialog {

    /**
     * Data source passed on to each export task built in createTask.
     */
    protected EvtaNor evtaNor;
    /**
     * Bound to the Start action. It is recomputed only on field edits and run-state changes, so
     * until the first of these it keeps this initial true.
     */
    private boolean extractionStartable = true;
    /**
     * Set from the task listener; its inverse is published as extractionNotRunning for the Close
     * action.
     */
    private boolean extractionRunning = false;
    /**
     * Most recent task created by extractSynonymyList; stopExtraction cancels it.
     */
    private Task extractSynonymyListTask = null;
    /**
     * Owner frame, disabled while this dialog is open and re-enabled by closeDialog.
     */
    private Frame parent;
    

    /** Creates new form SynonymyListExtractionDialog */
    public SynonymyListExtractionDialog(Frame parent, EvtaNor evtaNor) {
        // false makes the dialog modeless, so the owner is blocked by disabling it on the next
        // lines instead of by modality.
        super(parent, false);
        this.parent = parent;
        parent.setEnabled(false);
        this.evtaNor = evtaNor;
        // The components must exist before a listener can be attached to the text field's document
        // below.
        initComponents();
        
        // now add listeners to the input widgets to enable or disable the start button as appropriate
        // this will happen whenever the textfield content changes
        outputFileTextField.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent arg0) {
                extractionValuesChanged();
            }
            @Override
            public void removeUpdate(DocumentEvent arg0) {
                extractionValuesChanged();
            }
            @Override
            public void changedUpdate(DocumentEvent arg0) {
                extractionValuesChanged();
            }
        });

    }

    public boolean isExtractionStartable() {
        return extractionStartable;
    }

    private void setExtractionStartable(boolean extractionStartable) {
        this.extractionStartable = extractionStartable;
        // The old value passed is the negation of the new one, so the two always differ, the event
        // is always delivered and the bound action refreshes its enabled state.
        firePropertyChange("extractionStartable", ! extractionStartable, extractionStartable);
    }

    public boolean isExtractionRunning() {
        return extractionRunning;
    }

    public boolean isExtractionNotRunning() {
        return ! extractionRunning;
    }

    private void setExtractionRunning(boolean extractionRunning) {
        this.extractionRunning = extractionRunning;
        // Two events are fired so that both the Stop binding on extractionRunning and the Close
        // binding on extractionNotRunning update. The start condition is recomputed afterwards
        // because it depends on the run state.
        firePropertyChange("extractionRunning", ! extractionRunning, extractionRunning);
        firePropertyChange("extractionNotRunning", extractionRunning, ! extractionRunning);
        extractionValuesChanged();
    }

    private void extractionValuesChanged() {
        // Example: with the text out.txt and no task, startable becomes true. Once doInBackground
        // marks the task running, it turns false until a finishing callback clears the flag.
        if ((! isExtractionRunning()) && (outputFileTextField.getText().length() > 0)) {
            setExtractionStartable(true);
        }
        else {
            setExtractionStartable(false);
        }
    }

    @Action(enabledProperty="extractionRunning")
    public void stopExtraction() {
        // cancel(true) asks the task to stop and may interrupt its worker thread; the listener's
        // cancelled and finished callbacks then clear the running flag.
        extractSynonymyListTask.cancel(true);
    }

    /** Creates the task that writes the list into the named file. */
    protected Task createTask(String outputFileName) {
        // Being protected, this can be overridden to supply another task. The task is built
        // against the editor application instance and this dialog's evtaNor.
        return new ExtractSynonymyListTask(EvtaNorEditorApp.getApplication(), outputFileName, evtaNor);
    }

    @Action(enabledProperty="extractionStartable")
    public Task extractSynonymyList() {
        extractSynonymyListTask = createTask(outputFileTextField.getText());
        extractSynonymyListTask.addTaskListener(new TaskListener() {

            @Override
            public void doInBackground(TaskEvent event) {
                // Fires when the worker starts, which disables Start and Close and enables Stop.
                setExtractionRunning(true);
            }

            @Override
            public void process(TaskEvent event) {
                throw new UnsupportedOperationException("Not supported yet.");
            }

            @Override
            public void succeeded(TaskEvent event) {
                // Every ending callback clears the running flag. finished follows the other
                // outcomes, so the flag can be cleared twice, and each call refires the property
                // events.
                setExtractionRunning(false);
            }

            @Override
            public void failed(TaskEvent event) {
                setExtractionRunning(false);
            }

            @Override
            public void cancelled(TaskEvent event) {
                setExtractionRunning(false);
            }

            @Override
            public void interrupted(TaskEvent event) {
                setExtractionRunning(false);
            }

            @Override
            public void finished(TaskEvent event) {
                setExtractionRunning(false);
            }
        });
        return extractSynonymyListTask;
    }

    @Action(enabledProperty="extractionNotRunning")
    public void closeDialog() {
        // The owner is re-enabled before disposal so it takes input again once this dialog is
        // gone.
        parent.setEnabled(true);
        dispose();
    }

    /** This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        infoLabel2 = new javax.swing.JLabel();
        outputFileLabel = new javax.swing.JLabel();
        infoLabel1 = new javax.swing.JLabel();
        outputFileTextField = new javax.swing.JTextField();
        stopButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();
        startExtractionButton = new javax.swing.JButton();

        // Closing through the window goes through closeDialog, as the Close button does, and
        // likewise only while no extraction runs.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosing(java.awt.event.WindowEvent event) {
                if (isExtractionNotRunning()) {
                    closeDialog();
                }
            }
        });
        setName("Form"); // NOI18N

        // Label and button texts come from this class's resource map, keyed by component name plus
        // .text.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(evtanor.editor.EvtaNorEditorApp.class).getContext().getResourceMap(SynonymyListExtractionDialog.class);
        infoLabel2.setText(resourceMap.getString("infoLabel2.text")); // NOI18N
        infoLabel2.setName("infoLabel2"); // NOI18N

        outputFileLabel.setText(resourceMap.getString("outputFileLabel.text")); // NOI18N
        outputFileLabel.setName("outputFileLabel"); // NOI18N

        infoLabel1.setText(resourceMap.getString("infoLabel1.text")); // NOI18N
        infoLabel1.setName("infoLabel1"); // NOI18N

        // The field gets its start text before the constructor attaches the document listener, so
        // this does not update extractionStartable.
        outputFileTextField.setText(resourceMap.getString("outputFileTextField.text")); // NOI18N
        outputFileTextField.setName("outputFileTextField"); // NOI18N

        // Buttons are bound to the @Action methods above by method name, and each action's enabled
        // state then follows its enabledProperty.
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(evtanor.editor.EvtaNorEditorApp.class).getContext().getActionMap(SynonymyListExtractionDialog.class, this);
        stopButton.setAction(actionMap.get("stopExtraction")); // NOI18N
        // setText after setAction replaces the label taken from the action with the resource text.
        stopButton.setText(resourceMap.getString("stopButton.text")); // NOI18N
        stopButton.setName("stopButton"); // NOI18N

        closeButton.setAction(actionMap.get("closeDialog")); // NOI18N
        closeButton.setText(resourceMap.getString("closeButton.text")); // NOI18N
        closeButton.setName("closeButton"); // NOI18N

        startExtractionButton.setAction(actionMap.get("extractSynonymyList")); // NOI18N
        startExtractionButton.setText(resourceMap.getString("startExtractionButton.text")); // NOI18N
        startExtractionButton.setName("startExtractionButton"); // NOI18N

        // Labels and the file row are stacked above a row of Close, Stop and Start buttons, all on
        // a 26-pixel left margin.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(26, 26, 26)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                    .add(layout.createSequentialGroup()
                        .add(closeButton)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(stopButton)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(startExtractionButton))
                    .add(infoLabel2)
                    .add(infoLabel1)
                    .add(layout.createSequentialGroup()
                        .add(outputFileLabel)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(outputFileTextField)))
                .addContainerGap(24, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(28, 28, 28)
                .add(infoLabel1)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(infoLabel2)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(outputFileLabel)
                    .add(outputFileTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(18, 18, 18)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(closeButton)
                    .add(stopButton)
                    .add(startExtractionButton))
                .addContainerGap(32, Short.MAX_VALUE))
        );
        // Sizes the dialog to the preferred sizes of the laid-out components.
        pack();
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton closeButton;
    private javax.swing.JLabel infoLabel1;
    private javax.swing.JLabel infoLabel2;
    private javax.swing.JLabel outputFileLabel;
    /**
     * Its text is the output file name passed to createTask and checked for emptiness in
     * extractionValuesChanged.
     */
    private javax.swing.JTextField outputFileTextField;
    private javax.swing.JButton startExtractionButton;
    private javax.swing.JButton stopButton;
    // End of variables declaration//GEN-END:variables

}
