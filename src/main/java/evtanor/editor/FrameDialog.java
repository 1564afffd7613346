/*
 * Shows a modal dialog for one frame: it displays the frame's id, lists every frame-type string
 * from the EvtaNor API in a combo box, and enables saving only while the chosen type differs from
 * the frame's current data. The combo-box listener sets the bound frameSaveable property, and the
 * saveChanges action follows that property through its enabledProperty. Saving hands the selection
 * to FrameTableModel.changeFrameType, which looks up the type, logs the old and new values and
 * merges the frame, and then disposes the dialog.
 */
package evtanor.editor;

import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.Frame;

import org.jdesktop.application.Action;

/**
 * Modal dialog that edits the frame type of an existing frame. New frames are created by the view
 * through LexUnit.addFrame and edited here afterwards.
 */
public class FrameDialog extends javax.swing.JDialog {

    /**
     * Holds both the list of type strings and the current selection; the listener and saveChanges
     * read the selection from here, not from the combo box.
     */
    private ComboBoxListModel frameTypeListModel;
    /**
     * The frame being edited; its getData() is the baseline the listener compares each new
     * selection against.
     */
    private Frame frame;
    /**
     * Starts false so the save button is disabled; only setFrameSaveable changes it.
     */
    private boolean frameSaveable = false;

    /** Creates a new instance of the FrameDialog class
     **/
    public FrameDialog(java.awt.Frame parent, Frame frame, EvtaNor evtaNor) {
        // The true makes the dialog modal, so it blocks input to the parent window until it is
        // disposed.
        super(parent, true);
        this.frame = frame;
        // The model must exist before initComponents, because initComponents installs it in the
        // combo box.
        this.frameTypeListModel = new ComboBoxListModel(evtaNor.getFrameTypeStrings());
        initComponents();
        frameTypeComboBox.setSelectedItem(frame.getData());
        idContentLabel.setText(Integer.toString(frame.getId()));
        // Added only after the current type is selected, so the dialog opens with saving disabled.
        this.frameTypeComboBox.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent event) {
                // For example, if the frame's data is "NN", picking "NN.AN" enables saving, and
                // picking "NN" again disables it.
                setFrameSaveable(!frameTypeListModel.getSelectedItem().equals(frame.getData()));
            }
        });
    }

    /** Getter for the {@link frameSaveable} attribute.
     */
    public boolean isFrameSaveable() { return this.frameSaveable; }

    /** Setter for the {@link frameSaveable} attribute.
     */
    private void setFrameSaveable(boolean frameSaveable) {
        // The previous value is captured before the assignment so the event carries both states;
        // Component.firePropertyChange sends nothing when they are equal, so repeated selections
        // that keep the state cause no event.
        boolean oldValue = this.frameSaveable;
        this.frameSaveable = frameSaveable;
        // The property name must match enabledProperty in the @Action on saveChanges, or the
        // button never follows the flag.
        firePropertyChange("frameSaveable", oldValue, frameSaveable);
    }

    /** Writes the selected frame type to the database and closes the dialog
     */
    @Action(enabledProperty = "frameSaveable")
    public void saveChanges() {
        // Takes the selection that the listener has already found to differ from the frame's
        // current type.
        FrameTableModel.changeFrameType(frame, frameTypeListModel.getSelectedItem());
        // Runs only after changeFrameType returns, so if the write throws, the dialog stays open.
        closeDialog();
    }

    /** Closes this frame dialog
     **/
    @Action
    public void closeDialog() {
        // Disposing the dialog ends its modal state and frees the window; nothing is saved on this
        // path.
        super.dispose();
    }

    /**
     * Builds the labels, combo box and buttons, takes their texts from FrameDialog's resource map,
     * and lays them out with GroupLayout.
     */
    private void initComponents() {

        idLabel = new javax.swing.JLabel();
        idContentLabel = new javax.swing.JLabel();
        frameTypeLabel = new javax.swing.JLabel();
        frameTypeComboBox = new javax.swing.JComboBox();
        closeButton = new javax.swing.JButton();
        saveChangesButton = new javax.swing.JButton();

        // The window's own close button disposes the dialog just as closeDialog does, without
        // saving.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(evtanor.editor.EvtaNorEditorApp.class).getContext().getResourceMap(FrameDialog.class);
        setTitle(resourceMap.getString("Form.title")); // NOI18N
        setName("Form"); // NOI18N

        idLabel.setText(resourceMap.getString("idLabel.text")); // NOI18N
        idLabel.setName("idLabel"); // NOI18N

        idContentLabel.setName("idContentLabel"); // NOI18N

        frameTypeLabel.setText(resourceMap.getString("frameTypeLabel.text")); // NOI18N
        frameTypeLabel.setName("frameTypeLabel"); // NOI18N

        // The combo box uses the model built in the constructor, so a choice made in the box is
        // what frameTypeListModel.getSelectedItem returns.
        frameTypeComboBox.setModel(this.frameTypeListModel);
        frameTypeComboBox.setName("frameTypeComboBox"); // NOI18N

        // The buttons are bound to the @Action methods by their method names.
        org.jdesktop.application.ApplicationActionMap actionMap = org.jdesktop.application.Application.getInstance(evtanor.editor.EvtaNorEditorApp.class).getContext().getActionMap(FrameDialog.class, this);
        closeButton.setAction(actionMap.get("closeDialog")); // NOI18N
        closeButton.setName("closeButton"); // NOI18N

        saveChangesButton.setAction(actionMap.get("saveChanges")); // NOI18N
        saveChangesButton.setName("saveChangesButton"); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the two labels form one trailing-aligned column and the id label and combo
        // box form the next; the combo box has minimum width 0, preferred width 200, and grows up
        // to Short.MAX_VALUE.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(idLabel)
                            .addComponent(frameTypeLabel))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(idContentLabel)
                            .addComponent(frameTypeComboBox, 0, 200, Short.MAX_VALUE)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(closeButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saveChangesButton)))
                .addContainerGap())
        );
        // Vertically: a fixed 24-pixel top gap, two baseline-aligned label rows, a fixed 18-pixel
        // gap before the buttons, and a bottom gap of at least 21 that can stretch.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(24, 24, 24)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(idLabel)
                    .addComponent(idContentLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(frameTypeLabel)
                    .addComponent(frameTypeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(closeButton)
                    .addComponent(saveChangesButton))
                .addContainerGap(21, Short.MAX_VALUE))
        );

        // Sizes the dialog to the preferred sizes, so the combo box's preferred width of 200 sets
        // the dialog's width.
        pack();
    }

    /**
     * These fields are assigned only in initComponents; the constructor uses frameTypeComboBox and
     * idContentLabel only after that call.
     */
    private javax.swing.JButton closeButton;
    private javax.swing.JComboBox frameTypeComboBox;
    private javax.swing.JLabel frameTypeLabel;
    private javax.swing.JLabel idContentLabel;
    private javax.swing.JLabel idLabel;
    private javax.swing.JButton saveChangesButton;

}
