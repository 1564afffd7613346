/*
 * Shows a modal dialog that edits one example or creates a new one for a lexical unit, depending
 * on which constructor is used. Both constructors fill a frame-type choice list and the widgets,
 * then attach listeners that send every edit to exampleChanged. exampleChanged compares the form
 * with the stored example, or with an empty form, and sets the modified flags and the two bound
 * properties. Those properties enable the reset and save actions. saveChanges writes and logs only
 * the fields flagged as changed, then disposes the dialog.
 */
package evtanor.editor;

import evtanor.dbapi.Example;
import evtanor.dbapi.FrameType;
import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.LexUnit;
import evtanor.logging.Log;

import java.util.ArrayList;

import org.jdesktop.application.Action;

public class ExampleDialog extends javax.swing.JDialog {
    
    /**
     * Choice list for the frame-type combo box: a placeholder at index 0, then frame strings. It
     * must exist before initComponents, which installs it as the combo box model.
     */
    private ComboBoxListModel frameTypeListModel;
    private EvtaNor evtaNor;
    /**
     * Null in create mode and set in edit mode; lexUnit is the reverse. Every later branch picks
     * the mode by testing example against null.
     */
    private Example example;
    private LexUnit lexUnit;
    /**
     * These two values back the enabledProperty of the saveChanges and resetChanges actions, so
     * they must only change through their setters, which fire the property change.
     */
    private boolean exampleSaveable = false;
    private boolean exampleModified = false;
    /**
     * Computed by exampleChanged and read by saveChanges to decide which fields to write and log;
     * both start false because a freshly filled form matches its source.
     */
    private boolean exampleTextModified = false;
    private boolean frameTypeModified = false;

    /** Creates a new instance of the ExampleDialog class 
     **/
    public ExampleDialog(java.awt.Frame parent, Example example, EvtaNor evtaNor) {
	super(parent, true);
	this.evtaNor = evtaNor;
	this.example = example;
	
	// Frequent frames come first, and only if the database knows them; then the rest follow in
	// database order, skipping duplicates. Example: database frames [NN.PP, A.B, NN] give
	// [placeholder, NN, NN.PP, A.B].
	java.util.List<String> frameTypeStrings = this.evtaNor.getFrameTypeStrings();
	java.util.List<String> mostFrequentFrames = new ArrayList<String>();
	mostFrequentFrames.add("NN"); mostFrequentFrames.add("NN.AN");
	mostFrequentFrames.add("NN.Pp"); mostFrequentFrames.add("NN.PP");
	mostFrequentFrames.add("NN.Bt"); mostFrequentFrames.add("NN.BT");
	mostFrequentFrames.add("NN.Bl"); mostFrequentFrames.add("NN.BL");
	mostFrequentFrames.add("NN.Bm"); mostFrequentFrames.add("NN.BM");
	java.util.List<String> frameTypes = new ArrayList<String>();
	frameTypes.add("<Please choose frame type>");
	for (String frequentFrame : mostFrequentFrames) {
	    if (frameTypeStrings.contains(frequentFrame)) {
		frameTypes.add(frequentFrame);
	    }
	}
	for (String frameString : frameTypeStrings) {
	    if (!frameTypes.contains(frameString)) {
		frameTypes.add(frameString);
	    }
	}
	this.frameTypeListModel = new ComboBoxListModel(frameTypes);
	
	initComponents();
	// When the example has no frame type, nothing is selected here.
	if (example.getFrameType() != null) {
            frameTypeComboBox.setSelectedItem(example.getFrameType().getFrame());
        }
        idContentLabel.setText(Integer.toString(example.getId()));
	exampleTextArea.setText(example.getText());
	
	// Listeners are attached last, so filling the fields above does not run exampleChanged.
	addListeners();
    }
    
    /** Creates a new instance of the ExampleDialog class 
     **/
    public ExampleDialog(java.awt.Frame parent, LexUnit lexUnit, EvtaNor evtaNor) {
	super(parent, true);
	this.evtaNor = evtaNor;
	this.lexUnit = lexUnit;
	this.example = null;
	
	java.util.List<String> frameTypes = new ArrayList<String>();
	frameTypes.add("<Please choose frame type>");
	// The frequent frames go first, but only those that exist in the database, as in edit mode:
	// the ones missing there are dropped again after the database frames are appended.
	frameTypes.add("NN"); frameTypes.add("NN.AN"); frameTypes.add("NN.Pp");
	frameTypes.add("NN.PP"); frameTypes.add("NN.Bt"); frameTypes.add("NN.BT");
	frameTypes.add("NN.Bl"); frameTypes.add("NN.BL"); frameTypes.add("NN.Bm");
	frameTypes.add("NN.BM");
	java.util.List<String> frameTypeStrings = this.evtaNor.getFrameTypeStrings();
	for (String frameString : frameTypeStrings) {
	    if (!frameTypes.contains(frameString)) {
		frameTypes.add(frameString);
	    }
	}
	// Example: with database frames [NN.PP, A.B, NN], the list is the placeholder, the ten
	// frequent frames and A.B; retainAll then keeps [placeholder, NN, NN.PP, A.B]. The sublist
	// starts at 1 so the placeholder survives.
	frameTypes.subList(1, frameTypes.size()).retainAll(frameTypeStrings);
	this.frameTypeListModel = new ComboBoxListModel(frameTypes);
	
	initComponents();
        // The id is left to the database, so only a hint is shown.
        idContentLabel.setText("<automatically assigned>");
	exampleTextArea.setText("");
	// Set after initComponents, which would otherwise overwrite this text and tooltip with the
	// resource map values.
	saveChangesButton.setText("Create Example");
	saveChangesButton.setToolTipText("Create this example and add it " +
                "to the specified lexical unit");
	
	addListeners();
    }
    
    /** Adds the needed listeners to the components.
     **/
    private void addListeners() {
	// A combo box selection and every text insertion or removal all go through exampleChanged, so
	// the flags follow each keystroke.
	this.frameTypeComboBox.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent event){
		ExampleDialog.this.exampleChanged();
            }
        });
	this.exampleTextArea.getDocument().addDocumentListener(
		new javax.swing.event.DocumentListener() {
		    @Override
		    public void insertUpdate(javax.swing.event.DocumentEvent evt) {
			ExampleDialog.this.exampleChanged();
		    }

		    @Override
		    public void removeUpdate(javax.swing.event.DocumentEvent evt) {
			ExampleDialog.this.exampleChanged();
		    }

		    @Override
		    public void changedUpdate(javax.swing.event.DocumentEvent evt) {
			ExampleDialog.this.exampleChanged();
		    }
		});
    }
    
   /** Called when the content of any of the fields of this frame changes.
     * Sets the {@link exampleSaveable} attribute according to whether the
     * information entered into the frame suffices to change/construct this
     * example (in its current state) or not.
     */
    private void exampleChanged() {
	// Test if frame type has changed
	if ((example == null && frameTypeComboBox.getSelectedIndex() == 0) ||
		(example != null && ((example.getFrameType() == null &&
		    frameTypeComboBox.getSelectedIndex() == 0) || 
		    (example.getFrameType() != null && ((String)frameTypeListModel.
		    getSelectedItem()).equals(example.getFrameType().getFrame()))))) {
	    // Index 0 is the placeholder meaning no frame type. The frame counts as unchanged if both
	    // sides are empty or the selected string equals the stored frame. Example: a stored NN
	    // with the placeholder selected sets the flag to true.
	    this.frameTypeModified = false;
	} else {
	    this.frameTypeModified = true;
	}
	//Test if example text has changed
	if ((example == null && exampleTextArea.getText().equals("")) ||
		(example != null && exampleTextArea.getText().equals(example.getText()))) {
	    // In create mode the reference text is the empty string; in edit mode it is the stored
	    // text.
	    this.exampleTextModified = false;
	} else {
	    this.exampleTextModified = true;
	}
	// Enable "Reset Changes" on any change, "Save Changes" only if example text is not empty
	if (!this.frameTypeModified && !this.exampleTextModified) {
	    this.setExampleSaveable(false);
	    this.setExampleModified(false);
	} else {
	    // Example: stored text "foo" with frame NN, and the placeholder chosen: the form is
	    // modified, and the text is non-empty, so it is saveable. If the text is then cleared,
	    // reset stays enabled but save is disabled.
	    this.setExampleModified(true);
	    if (!exampleTextArea.getText().equals("")) {
		this.setExampleSaveable(true);
	    } else {
		this.setExampleSaveable(false);
	    }
	}
    }
    
    /** Getter for the {@link exampleSaveable} attribute.
     */
    public boolean isExampleSaveable() { return this.exampleSaveable; }
    
    /** Setter for the {@link exampleSaveable} attribute.
     */
    private void setExampleSaveable(boolean exampleSaveable) {
        boolean oldValue = this.exampleSaveable;
        this.exampleSaveable = exampleSaveable;
        // The property name must match the enabledProperty of the @Action so the bound button is
        // enabled or disabled.
        firePropertyChange("exampleSaveable", oldValue, exampleSaveable);
    }
    
    /** Getter for the {@link exampleModified} attribute.
     */
    public boolean isExampleModified() { return this.exampleModified; }
    
    /** Setter for the {@link exampleModified} attribute.
     */
    private void setExampleModified(boolean exampleModified) {
        boolean oldValue = this.exampleModified;
        this.exampleModified = exampleModified;
        // Same binding as above, for the reset action.
        firePropertyChange("exampleModified", oldValue, exampleModified);
    }
 
    /** Is called when changes discussed within the frame should actually
     * be written to the database
     */
    @Action(enabledProperty = "exampleSaveable")
    public void saveChanges() {
	// Edit mode: each changed field is applied to the entity and logged with its own before and
	// after snapshot.
	if (example != null) {
	    // A modified frame type at the placeholder index means the frame type is removed.
	    if (this.frameTypeModified && frameTypeComboBox.getSelectedIndex() == 0) {
		String oldContent = example.toLogString();
		example.setFrameType(null);
		Log.log(example.getId(), "example_table", "frame_type_id",
                        oldContent, example.toLogString());
	    } else if (this.frameTypeModified){
		String oldContent = example.toLogString();
		// The selected string is resolved to its FrameType entity through a named query.
		// getSingleResult throws when no row matches or more than one does.
		example.setFrameType((FrameType)EvtaNor.getEntityManager().createNamedQuery(
			"FrameType.findByFrame").setParameter("frame", 
			frameTypeComboBox.getSelectedItem()).getSingleResult());
		Log.log(example.getId(), "example_table", "frame_type_id",
                        oldContent, example.toLogString());
	    }
	    if (this.exampleTextModified) {
		String oldContent = example.toLogString();
		example.setText(exampleTextArea.getText());
		Log.log(example.getId(), "example_table", "text",
                        oldContent, example.toLogString());
	    }
	    // One merge writes all field changes applied above.
	    EvtaNor.mergeEntity(example);
	} else {
	    // Create mode: a modified frame type here can only mean a non-placeholder choice;
	    // otherwise the example is added without one.
	    if (this.frameTypeModified) {
		lexUnit.addExample(exampleTextArea.getText(), 
			(FrameType)EvtaNor.getEntityManager().createNamedQuery(
			"FrameType.findByFrame").setParameter("frame", 
                        frameTypeComboBox.getSelectedItem()).getSingleResult());
	    } else {
		lexUnit.addExample(exampleTextArea.getText(), null);
	    }
	}
	// The dialog closes after saving in both modes.
	closeDialog();
    }
    
    /** Is called when the user wants to reset his current changes (i.e.
     * the content of the dialog form is restored to the content in the
     * database
     */
    @Action(enabledProperty = "exampleModified")
    public void resetChanges() {
	// Restores the fields from the stored example, or from the empty create form.
	if (example != null) {
	    exampleTextArea.setText(example.getText());
	    if (example.getFrameType() != null) {
		frameTypeListModel.setSelectedItem(example.getFrameType().getFrame());
	    } else {
		frameTypeComboBox.setSelectedIndex(0);
	    }
	    frameTypeComboBox.repaint();
	} else {
	    exampleTextArea.setText("");
	    frameTypeComboBox.setSelectedIndex(0);
	    frameTypeComboBox.repaint();
	}
	// Recomputes the flags from the restored fields; both come out false, which disables save and
	// reset again.
	exampleChanged();
    }
    
    /** Closes this example dialog
     **/
    @Action
    public void closeDialog() {
        // Disposing also releases the modal block on the parent.
        super.dispose();
    }
    
    /**
     * Builds the widgets and layout. It needs frameTypeListModel already set, and the constructors
     * fill the widgets only after it returns.
     */
    private void initComponents() {

        idLabel = new javax.swing.JLabel();
        idContentLabel = new javax.swing.JLabel();
        exampleTextLabel = new javax.swing.JLabel();
        frameTypeLabel = new javax.swing.JLabel();
        frameTypeComboBox = new javax.swing.JComboBox();
        exampleTextScrollPane = new javax.swing.JScrollPane();
        exampleTextArea = new javax.swing.JTextArea();
        closeButton = new javax.swing.JButton();
        resetButton = new javax.swing.JButton();
        saveChangesButton = new javax.swing.JButton();

        // Closing the window disposes it without saving, like the close button.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Texts and tooltips come from the resource map registered for this class in the
        // application context.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(evtanor.editor.EvtaNorEditorApp.class).getContext().getResourceMap(ExampleDialog.class);
        setTitle(resourceMap.getString("Form.title")); // NOI18N
        setModal(true);
        setName("Form"); // NOI18N

        idLabel.setText(resourceMap.getString("idLabel.text")); // NOI18N
        idLabel.setName("idLabel"); // NOI18N

        idContentLabel.setText(resourceMap.getString("idContentLabel.text")); // NOI18N
        idContentLabel.setName("idContentLabel"); // NOI18N

        exampleTextLabel.setText(resourceMap.getString("exampleTextLabel.text")); // NOI18N
        exampleTextLabel.setName("exampleTextLabel"); // NOI18N

        frameTypeLabel.setText(resourceMap.getString("frameTypeLabel.text")); // NOI18N
        frameTypeLabel.setName("frameTypeLabel"); // NOI18N

        frameTypeComboBox.setModel(this.frameTypeListModel);
        frameTypeComboBox.setName("frameTypeComboBox"); // NOI18N

        exampleTextScrollPane.setName("exampleTextScrollPane"); // NOI18N

        exampleTextArea.setColumns(20);
        exampleTextArea.setLineWrap(true);
        exampleTextArea.setRows(5);
        exampleTextArea.setName("exampleTextArea"); // NOI18N
        exampleTextScrollPane.setViewportView(exampleTextArea);

        // The action map binds each button to the @Action method of that name on this instance.
        // The setText calls after setAction replace the text the action supplies.
        org.jdesktop.application.ApplicationActionMap actionMap = org.jdesktop.application.Application.getInstance(evtanor.editor.EvtaNorEditorApp.class).getContext().getActionMap(ExampleDialog.class, this);
        closeButton.setAction(actionMap.get("closeDialog")); // NOI18N
        closeButton.setText(resourceMap.getString("closeButton.text")); // NOI18N
        closeButton.setToolTipText(resourceMap.getString("closeButton.toolTipText")); // NOI18N
        closeButton.setName("closeButton"); // NOI18N

        resetButton.setAction(actionMap.get("resetChanges")); // NOI18N
        resetButton.setText(resourceMap.getString("resetButton.text")); // NOI18N
        resetButton.setToolTipText(resourceMap.getString("resetButton.toolTipText")); // NOI18N
        resetButton.setName("resetButton"); // NOI18N

        saveChangesButton.setAction(actionMap.get("saveChanges")); // NOI18N
        saveChangesButton.setText(resourceMap.getString("saveChangesButton.text")); // NOI18N
        saveChangesButton.setToolTipText(resourceMap.getString("saveChangesButton.toolTipText")); // NOI18N
        saveChangesButton.setName("saveChangesButton"); // NOI18N

        // Labels sit right-aligned in one column beside the id, text area and combo box. The three
        // buttons share a row below.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(16, 16, 16)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(idLabel)
                            .addComponent(exampleTextLabel)
                            .addComponent(frameTypeLabel))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(idContentLabel)
                            .addComponent(exampleTextScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 289, Short.MAX_VALUE)
                            .addComponent(frameTypeComboBox, 0, 289, Short.MAX_VALUE)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(closeButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(resetButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saveChangesButton)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(24, 24, 24)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(idLabel)
                    .addComponent(idContentLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(exampleTextLabel)
                    .addComponent(exampleTextScrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(14, 14, 14)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(frameTypeLabel)
                    .addComponent(frameTypeComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(closeButton)
                    .addComponent(resetButton)
                    .addComponent(saveChangesButton))
                .addContainerGap(21, Short.MAX_VALUE))
        );

        pack();
    }

    /**
     * Created in initComponents, so they are null until it has run; addListeners therefore runs
     * after it.
     */
    private javax.swing.JButton closeButton;
    private javax.swing.JTextArea exampleTextArea;
    private javax.swing.JLabel exampleTextLabel;
    private javax.swing.JScrollPane exampleTextScrollPane;
    private javax.swing.JComboBox frameTypeComboBox;
    private javax.swing.JLabel frameTypeLabel;
    private javax.swing.JLabel idContentLabel;
    private javax.swing.JLabel idLabel;
    private javax.swing.JButton resetButton;
    private javax.swing.JButton saveChangesButton;
    
}
