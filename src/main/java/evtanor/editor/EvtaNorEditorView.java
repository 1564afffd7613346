/*
 * Main editor window for a lexical database of synsets and lex units, built on the Swing
 * Application Framework's FrameView. The constructor opens two routes to the same database: the
 * EvtaNor object for entity loads and edits, and a plain JDBC connection for the relation query
 * and for several dialogs. It then builds the table models, the components and their listeners. A
 * search runs find, which fills the synset table; selecting a synset fills the lex unit and
 * relation tables, and selecting a lex unit fills the lex relation, example and frame tables and
 * the iliRecordsPanel, wiktionaryPanel and compoundsPanel. Selection and deletability flags fire
 * property changes that switch @Action methods on and off through their enabledProperty, and a
 * list of synset ids with a pointer gives the relation graph its back and forward history.
 */
package evtanor.editor;

import evtanor.dbapi.ConRel;
import evtanor.dbapi.Example;
import evtanor.dbapi.Frame;
import evtanor.dbapi.FrameType;
import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.LexUnit;
import evtanor.dbapi.Synset;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableRowSorter;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.application.TaskMonitor;

/**
 * The view owns every table model and editor panel of the main window. Several actions depend on a
 * current selection. Selecting a row in one table cascades through listeners into the tables below
 * it, so the order in which tables are refreshed matters when code is added here.
 */
public class EvtaNorEditorView extends FrameView {

	/**
	 * Built in the constructor from the login data and shared by the table models, the editor
	 * panels and most dialogs. Its entity manager is also used directly to refresh entities and to
	 * run named queries.
	 */
	private EvtaNor evtaNor;
	/**
	 * A second, plain JDBC connection opened with the same credentials as evtaNor.
	 * refreshConRelTable uses it, and it is passed to the dialogs and frames that take a
	 * Connection.
	 */
	private Connection connection;
	/**
	 * Kept with username for the database information frame; the password is used in the
	 * constructor but never stored in a field.
	 */
	private String databaseUrl;
	private String username;

	private JFrame mainFrame;

	/**
	 * One-shot timer that blanks the status message after the configured timeout; each new task
	 * message restarts it, so the timeout counts from the latest message.
	 */
	private final Timer messageTimer;
	/**
	 * Repeating timer that steps through busyIcons while a task runs; it is started on the first
	 * "started" event and stopped on "done".
	 */
	private final Timer busyIconTimer;
	private final Icon idleIcon;
	/**
	 * Animation frames, loaded from the resource keys StatusBar.busyIcons[0] to
	 * StatusBar.busyIcons[14]; the array length sets both the number of keys read and the wrap
	 * point of the animation.
	 */
	private final Icon[] busyIcons = new Icon[15];
	private int busyIconIndex = 0;

	/**
	 * The dialogs and frames in this group are created lazily on first use and kept, so later menu
	 * calls show the same instance again.
	 */
	private AboutBox aboutBox;
	private DatabaseInfoFrame databaseInfoFrame;
	private StatisticsDialog statisticsDialog;
	private HistoryFrame historyFrame;
	private VerbExtractionDialog verbExtractionDialog;
    private VerbValencyListExtractionDialog verbValencyListExtractionDialog;
    private SynonymyListExtractionDialog synonymyListExtractionDialog;
    private CheckCoverageDialog checkCoverageDialog;
	/**
	 * Built in the constructor after evtaNor exists, because its constructor takes evtaNor; it
	 * must also exist before initComponents, which installs it in synsetTable.
	 */
	private SynsetTableModel synsetTableModel;
	/**
	 * Created at field initialization because conRelTableRowSorter below is built from it; Java
	 * runs field initializers in textual order, so this declaration must stay above the sorter.
	 */
	private ConRelTableModel conRelTableModel = new ConRelTableModel();
	private LexUnitTableModel lexUnitTableModel;
	private LexRelTableModel lexRelTableModel = new LexRelTableModel();
	/**
	 * Replaced by a new model each time setPossibleHyperonymDepth runs; its items are decimal
	 * strings that the graph code parses with Integer.valueOf.
	 */
	private ComboBoxListModel hyperonymDepthListModel;

	private boolean lexUnitRowSelected = false;
	private boolean lexUnitDeleteable = false;
	private boolean lexRelRowSelected = false;
	private boolean lexRelDeleteable = false;
	private boolean synsetRowSelected = false;
	private boolean conRelRowSelected = false;
	private boolean conRelDeleteable = false;
	private boolean frameRowSelected = false;
	private boolean exampleRowSelected = false;
	private boolean iliRowSelected = false;
	private boolean wikiRowSelected = false;

	/**
	 * Trimmed search text stored by find and read by refreshSynsetTable to pick an id lookup or a
	 * text search.
	 */
	private String orthFormSynsetSearch;
	/**
	 * Set from the untrimmed search field text whenever refreshSynsetTable selects a synset row.
	 */
	private String orthFormLexUnitSearch;

	/**
	 * Draws the relation graph into conRelGraphScrollPane. It is created after initComponents
	 * because that scroll pane is created there.
	 */
	private ConRelGraph conRelGraph;
	/**
	 * History of synset ids shown in the graph, oldest first; synsetNavigationPointer is the index
	 * of the entry on screen. navigateTo drops the entries after the pointer before appending, so
	 * the list works like browser history.
	 */
	private List<Integer> synsetNavigationList = new ArrayList<Integer>();
	private int synsetNavigationPointer = 0;

	private ExampleTableModel exampleTableModel;
	private FrameTableModel frameTableModel;

	/**
	 * The adjuster in this group that belongs to a table is re-run after each reload of that
	 * table's model, so column widths follow the new content.
	 */
	private TableColumnsAdjuster synsetTableTCA;
	private TableColumnsAdjuster lexUnitTableTCA;
	private TableColumnsAdjuster conRelTableTCA;
	private TableColumnsAdjuster lexRelTableTCA;
	private TableColumnsAdjuster exampleTableTCA;
	private TableColumnsAdjuster frameTableTCA;

	/**
	 * Raw TableRowSorter over the relation model; because conRelTable sorts, its view and model
	 * row indices can differ, and every lookup in this class converts through
	 * convertRowIndexToModel.
	 */
	private TableRowSorter conRelTableRowSorter = new TableRowSorter(conRelTableModel);
	/**
	 * Stays null until createDoNotModifyList runs; from then on it holds the lines of both word
	 * files for the life of the view and is not reloaded.
	 */
	private List<String> wordsNotToBeModified = null;
    /**
     * Synsets of the last search, replaced by each refreshSynsetTable call;
     * checkIfCurrentSynsetIsNotToBeModified reads their orth forms.
     */
    private List<Synset> currentSynsets = new ArrayList<Synset>();
    /**
     * With isOnDoNotModifyList and doNotModifyWords, this caches the do-not-modify result for the
     * current search; find resets all three before each search.
     */
    private boolean checkedIfOnDoNotModifyList;
    private boolean isOnDoNotModifyList;
    private String doNotModifyWords = "";

    private PreparedStatement findWikiParaphrasesStatement;
    /**
     * Selects the gloss column for every lex unit of one synset, joined on gn_lex_unit_id; the
     * single parameter is the synset id.
     */
    private static final String GET_WIKI_PARAPHRASES_QUERY =
                "SELECT wkn_gloss FROM wkn_sense_table w, lex_unit_table l " +
                "WHERE w.gn_lex_unit_id = l.id AND l.synset_id = ?";

	/**
	 * Sets up the whole view in a fixed order. First it creates the EvtaNor object and the JDBC
	 * connection, then the table models that take evtaNor, then the components. After that it
	 * passes evtaNor to panels that exist only after initComponents, and finally it attaches the
	 * listeners and column adjusters. A missing PostgreSQL driver or a failed JDBC login is
	 * rethrown wrapped in a plain Exception, so the caller sees a single exception type.
	 */
	public EvtaNorEditorView(SingleFrameApplication app, String username,
		String password, String databaseUrl) throws Exception {
		super(app);

		mainFrame = getFrame();

		this.username = username;
		this.databaseUrl = databaseUrl;

		evtaNor = new EvtaNor(username, password, databaseUrl);

		// If the JPA connection to the database could not be established,
		// map the database by using the connection dialog.
		if (evtaNor.getEntityManager() == null){
			// The dialog is shown and sized, but the constructor then goes on to open the JDBC
			// connection with the same url and credentials.
			ConnectionDialog connectionDialog = new ConnectionDialog();
			EvtaNorEditorApp.getApplication().show(connectionDialog);
			resizeWindow(connectionDialog);
		}

		try {
			// Loads the PostgreSQL driver class by name so that DriverManager can resolve the jdbc
			// url below.
			Class.forName("org.postgresql.Driver");
		} catch (ClassNotFoundException ex) {
			throw new Exception(ex);
		}

		try {
			// Throws SQLException for a bad url, user or password; it is wrapped and rethrown, so
			// no view is built without this connection.
			connection = DriverManager.getConnection(databaseUrl, username, password);
		} catch (SQLException ex) {
			throw new Exception(ex);
		}

		// All four models take evtaNor and must exist before initComponents, because
		// JTable.setModel rejects a null model with an IllegalArgumentException.
		synsetTableModel = new SynsetTableModel(evtaNor);
		lexUnitTableModel = new LexUnitTableModel(evtaNor);
		exampleTableModel = new ExampleTableModel(evtaNor);
		frameTableModel = new FrameTableModel(evtaNor);

		initComponents();

        // These panels are created inside initComponents, so they can only receive evtaNor and the
        // parent frame after that call.
        iliRecordsPanel.setEvtanor(evtaNor);
        wiktionaryPanel.setEvtanor(evtaNor);
        compoundsPanel.setEvtanor(evtaNor);
		wiktionaryPanel.setParentFrame(getMainFrame());

		// The history buttons start hidden; refreshHistory shows them one by one as searches are
		// made.
		historyButton1.setVisible(false);
		historyButton2.setVisible(false);
		historyButton3.setVisible(false);

		// The graph navigation controls stay hidden until refreshGraph is run for a selected
		// synset.
		backButton.setVisible(false);
		forwardButton.setVisible(false);
		hyperonymDepthLabel.setVisible(false);
		hyperonymDepthComboBox.setVisible(false);

		// status bar initialization - message timeout, idle icon and busy animation, etc
		ResourceMap resourceMap = getResourceMap();
		// Read from this view's resource map; Timer takes the value in milliseconds.
		int messageTimeout = resourceMap.getInteger("StatusBar.messageTimeout");
		messageTimer = new Timer(messageTimeout, new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				statusMessageLabel.setText("");
			}
		});
		// Without this the timer would keep firing and clear every later message after the same
		// delay as well.
		messageTimer.setRepeats(false);

		int busyAnimationRate = resourceMap.getInteger("StatusBar.busyAnimationRate");
		// Loads one icon per array slot from an indexed resource key.
		for (int i = 0; i < busyIcons.length; i++) {
			busyIcons[i] = resourceMap.getIcon("StatusBar.busyIcons[" + i + "]");
		}
		busyIconTimer = new Timer(busyAnimationRate, new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Wraps with the modulo: with 15 frames, index 14 is followed by 0.
				busyIconIndex = (busyIconIndex + 1) % busyIcons.length;
				statusAnimationLabel.setIcon(busyIcons[busyIconIndex]);
			}
		});

		// Shown whenever no task is running; the "done" handler below switches back to it.
		idleIcon = resourceMap.getIcon("StatusBar.idleIcon");
		statusAnimationLabel.setIcon(idleIcon);
		// Stays hidden until a task reports "started" or "progress".
		progressBar.setVisible(false);

		// Set up the labels for the combo boxes in the ConRel and LexRel editors.
		conRelEditorPanel.setConRelTypes(evtaNor.getConRelTypeStrings());
		// Both relation editor panels fill their type combo boxes from the name lists held by
		// evtaNor, and the compounds panel its property and category lists.
		lexRelEditorPanel.setLexRelTypes(evtaNor.getLexRelTypeStrings());
        compoundsPanel.setCompoundPropertyTypes(evtaNor.getCompoundPropertyStrings());
		compoundsPanel.setCompoundCategoryTypes(evtaNor.getCompoundCategoryStrings());

		// Initialize the graph for the ConRels
		conRelGraph = new ConRelGraph(this, conRelGraphScrollPane);
		// Gives the depth combo box the single item "1", so refreshGraphNavigation has a selected
		// item to parse when the graph is first drawn.
		setPossibleHyperonymDepth(1);

		// connect action tasks to status bar via TaskMonitor
		TaskMonitor taskMonitor = new TaskMonitor(getApplication().getContext());
		// Forwards the task events of the application context to the status bar: "started" starts
		// the busy animation, "done" ends it, and "message" and "progress" update the label and
		// the bar.
		taskMonitor.addPropertyChangeListener(new PropertyChangeListener() {

			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				String propertyName = evt.getPropertyName();
				// The timer check keeps a second task that starts while one is running from
				// resetting the animation to frame 0.
				if ("started".equals(propertyName)) {
					if (!busyIconTimer.isRunning()) {
						statusAnimationLabel.setIcon(busyIcons[0]);
						busyIconIndex = 0;
						busyIconTimer.start();
					}
					progressBar.setVisible(true);
					progressBar.setIndeterminate(true);
				} else if ("done".equals(propertyName)) {
					// Stops the animation, restores the idle icon and hides the bar, reset to 0
					// for the next task.
					busyIconTimer.stop();
					statusAnimationLabel.setIcon(idleIcon);
					progressBar.setVisible(false);
					progressBar.setValue(0);
				} else if ("message".equals(propertyName)) {
					// A null message is shown as empty text; restarting the timer clears the text
					// after the timeout.
					String text = (String) (evt.getNewValue());
					statusMessageLabel.setText((text == null) ? "" : text);
					messageTimer.restart();
				} else if ("progress".equals(propertyName)) {
					// A numeric progress value switches the bar from indeterminate mode to a
					// determinate one.
					int value = (Integer) (evt.getNewValue());
					progressBar.setVisible(true);
					progressBar.setIndeterminate(false);
					progressBar.setValue(value);
				}
			}
		});

		// Drives the cascade from the synset table: a selected synset reloads its lex units and
		// relations, and an empty selection clears them.
		synsetTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(javax.swing.event.ListSelectionEvent e) {
				// Intermediate events during a mouse drag are skipped, so the reloads below run
				// once per finished selection change.
				if (e.getValueIsAdjusting()) {
					return;
				}
				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				if (lsm.isSelectionEmpty()) {
					setSynsetRowSelected(false);

					// An empty selection clears the relation table and graph, hides the graph
					// controls and empties the lex unit table. The example, frame and side panels
					// are cleared by the callers, such as find and deleteSynset.
					conRelTableModel.clear();
					conRelGraph.clear();
					backButton.setVisible(false);
					forwardButton.setVisible(false);
					hyperonymDepthLabel.setVisible(false);
					hyperonymDepthComboBox.setVisible(false);

					lexUnitTableModel.clear();
				} else {
					setSynsetRowSelected(true);
					// Reloading the lex units selects the first one, which in turn fires the lex
					// unit listener and fills the detail tables.
					refreshLexUnitTable(false);
					refreshConRelTable();
				}
			}
		});

		// Column 1 of the synset table is edited through a combo box that offers only evtaNor's
		// word category strings; column 2 gets the same treatment below with the word class
		// strings.
		TableColumn wordCategoryColumn = synsetTable.getColumnModel().getColumn(1);
		JComboBox wordCategoryComboBox = new JComboBox();
		ComboBoxListModel wordCategoryListModel = new ComboBoxListModel(evtaNor.getWordCategoryStrings());
		wordCategoryComboBox.setModel(wordCategoryListModel);
		wordCategoryColumn.setCellEditor(new DefaultCellEditor(wordCategoryComboBox));

		TableColumn wordClassColumn = synsetTable.getColumnModel().getColumn(2);
		JComboBox wordClassComboBox = new JComboBox();
		ComboBoxListModel wordClassListModel = new ComboBoxListModel(evtaNor.getWordClassStrings());
		wordClassComboBox.setModel(wordClassListModel);
		wordClassColumn.setCellEditor(new DefaultCellEditor(wordClassComboBox));

		// The initial sort key puts relations in ascending order of column 0; users can still
		// re-sort by clicking the header.
		conRelTable.setRowSorter(conRelTableRowSorter);

		List<RowSorter.SortKey> sortKey = new ArrayList<RowSorter.SortKey>();
		sortKey.add(new RowSorter.SortKey(0, SortOrder.ASCENDING));
		conRelTable.getRowSorter().setSortKeys(sortKey);

		conRelTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(javax.swing.event.ListSelectionEvent e) {
				if (e.getValueIsAdjusting()) {
					return;
				}
				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				// Both branches go through setConRelRowSelected, which also recomputes
				// conRelDeleteable for the new row.
				if (lsm.isSelectionEmpty()) {
					setConRelRowSelected(false);
				} else {
					setConRelRowSelected(true);
				}
			}
		});

		lexUnitTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(javax.swing.event.ListSelectionEvent e) {
				if (e.getValueIsAdjusting()) {
					return;
				}
				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				// An empty lex unit selection clears only the lex relation table; a new selection
				// reloads the lex relations, examples, frames and the three side panels.
				if (lsm.isSelectionEmpty()) {
					setLexUnitRowSelected(false);
					lexRelTableModel.clear();
				} else {
					// The two panels are told about the selection before their update calls below,
					// which read the selected lex unit.
					setLexUnitRowSelected(true);
					iliRecordsPanel.setLexUnitSelected();
					wiktionaryPanel.setLexUnitSelected();
					refreshLexRelTable();
					refreshExampleTable();
					refreshFrameTable();
					refreshIliRecords();
					refreshWiktionarySenses();
					refreshCompoundInfo();
				}
			}
		});

		lexRelTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(javax.swing.event.ListSelectionEvent e) {
				if (e.getValueIsAdjusting()) {
					return;
				}
				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				if (lsm.isSelectionEmpty()) {
					setLexRelRowSelected(false);
				} else {
					setLexRelRowSelected(true);
				}
			}
		});

		// Redraws the graph at the newly chosen depth for the synset under the navigation pointer,
		// without changing the navigation history.
		hyperonymDepthComboBox.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent itemEvent) {
				// A combo box change fires a DESELECTED event for the old item and a SELECTED
				// event for the new one; reacting only to SELECTED draws the graph once per
				// change.
				if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
					setWaitingCursor(true);
					conRelGraph.refreshGraph(evtaNor.getSynsetByID(
						synsetNavigationList.get(synsetNavigationPointer)),
						Integer.valueOf((String) hyperonymDepthComboBox.getSelectedItem()), false);
					setWaitingCursor(false);
				}
			}
		});

		ignoreCaseCheckBox.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent event) {
				// Only the flag in evtaNor changes here; results shown on screen change with the
				// next search.
				evtaNor.setIgnoreCase(ignoreCaseCheckBox.isSelected());
			}
		});

		synsetEditableCheckBox.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent event) {
				// The model decides cell editability; turning editing on runs the do-not-modify
				// check, so the warning appears before any edit.
				synsetTableModel.setEditable(synsetEditableCheckBox.isSelected());
				if (synsetEditableCheckBox.isSelected()) {
					doNotModifyCheck();
				}
			}
		});

		lexUnitEditableCheckBox.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent event) {
				// Same rule as for the synset table: editability lives in the model, and switching
				// it on triggers the do-not-modify check.
				lexUnitTableModel.setEditable(lexUnitEditableCheckBox.isSelected());
				if (lexUnitEditableCheckBox.isSelected()) {
					doNotModifyCheck();
				}
			}
		});

		// Tab index 3 is the examples and frames tab, the fourth tab added in initComponents;
		// opening it runs the do-not-modify check.
		conRelsAndGraphTabbedPane.addChangeListener(new ChangeListener() {

			@Override
			public void stateChanged(ChangeEvent event) {
				if (conRelsAndGraphTabbedPane.getSelectedIndex() == 3) {
					doNotModifyCheck();
				}
			}
		});

		exampleTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(javax.swing.event.ListSelectionEvent e) {
				if (e.getValueIsAdjusting()) {
					return;
				}
				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				if (lsm.isSelectionEmpty()) {
					setExampleRowSelected(false);
				} else {
					setExampleRowSelected(true);
				}
			}
		});

		// Keeps iliRowSelected in step with the table inside iliRecordsPanel; the setter also
		// notifies the panel.
		iliRecordsPanel.getIliTable().getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(javax.swing.event.ListSelectionEvent e) {
				if (e.getValueIsAdjusting()) {
					return;
				}
				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				if (lsm.isSelectionEmpty()) {
					setIliRowSelected(false);
				} else {
					setIliRowSelected(true);
				}
			}
		});

		// Column 2 of that table is edited through a combo box limited to evtaNor's
		// getEwnRelationStrings values.
		TableColumn ewnRelationColumn = iliRecordsPanel.getIliTable().getColumnModel().getColumn(2);
		JComboBox ewnRelationComboBox = new JComboBox();
		ComboBoxListModel ewnRelationListModel = new ComboBoxListModel(evtaNor.getEwnRelationStrings());
		ewnRelationComboBox.setModel(ewnRelationListModel);
		ewnRelationColumn.setCellEditor(new DefaultCellEditor(ewnRelationComboBox));

		// Keeps wikiRowSelected in step with the table inside wiktionaryPanel; the setter also
		// notifies the panel.
		wiktionaryPanel.getWikiTable().getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(javax.swing.event.ListSelectionEvent e) {
				if (e.getValueIsAdjusting()) {
					return;
				}
				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				if (lsm.isSelectionEmpty()) {
					setWikiRowSelected(false);
                } else {
					setWikiRowSelected(true);
				}
			}
		});

        // With this client property JTable ends an open cell edit when focus leaves the table,
        // instead of leaving the editor active.
        exampleTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);

		// Keeps frameRowSelected in step with the frame table selection, which enables editFrame
		// and deleteFrame.
		frameTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(javax.swing.event.ListSelectionEvent e) {
				if (e.getValueIsAdjusting()) {
					return;
				}
				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				if (lsm.isSelectionEmpty()) {
					setFrameRowSelected(false);
				} else {
					setFrameRowSelected(true);
				}
			}
		});

		// Same focus rule as for the example table.
		frameTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);

		// Create TableColumnsAdjusters for JTables
		synsetTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		// The resize modes set here override the AUTO_RESIZE_OFF set in initComponents for the
		// synset, lex unit and relation tables. Each adjuster then sizes its table's columns once
		// for the empty initial content.
		synsetTableTCA = new TableColumnsAdjuster(synsetTable);
		synsetTableTCA.adjustColumns();

		lexUnitTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		lexUnitTableTCA = new TableColumnsAdjuster(lexUnitTable);
		lexUnitTableTCA.adjustColumns();

		// The lex relation, example and frame tables keep AUTO_RESIZE_OFF, so their adjusted
		// widths stay as computed and the tables scroll horizontally if needed.
		lexRelTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		lexRelTableTCA = new TableColumnsAdjuster(lexRelTable);
		lexRelTableTCA.adjustColumns();

		conRelTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		conRelTableTCA = new TableColumnsAdjuster(conRelTable);
		conRelTableTCA.adjustColumns();

		exampleTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		exampleTableTCA = new TableColumnsAdjuster(exampleTable);
		exampleTableTCA.adjustColumns();

		frameTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		frameTableTCA = new TableColumnsAdjuster(frameTable);
		frameTableTCA.adjustColumns();

		// Maximize window on start
		getMainFrame().setExtendedState(getMainFrame().MAXIMIZED_BOTH);

		// Dispose on close
		getMainFrame().setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

	}

	/**
	 * Getter used by the application framework to read the enabledProperty of actions such as
	 * deleteSynset and refreshGraph.
	 */
	public boolean isSynsetRowSelected() {
		return synsetRowSelected;
	}

	/**
	 * Passing the negation of the new value as the old value makes the two always differ, so a
	 * change event is fired on every call, even when the flag already had this value.
	 */
	private void setSynsetRowSelected(boolean rowSelected) {
		synsetRowSelected = rowSelected;
		firePropertyChange("synsetRowSelected", !rowSelected, rowSelected);
	}

	public boolean isLexUnitRowSelected() {
		return lexUnitRowSelected;
	}

	/**
	 * Besides the flag, this computes whether the selected lex unit may be deleted: only when its
	 * getSynonyms() list is not empty.
	 */
	private void setLexUnitRowSelected(boolean rowSelected) {
		lexUnitRowSelected = rowSelected;
		firePropertyChange("lexUnitRowSelected", !rowSelected, rowSelected);

		// getSelectedRow gives -1 when nothing is selected; the check below tests rowSelected
		// first, so getLexUnit is never called with that index.
		int row = lexUnitTable.convertRowIndexToModel(lexUnitTable.getSelectedRow());

		if (rowSelected && lexUnitTableModel.getLexUnit(row).getSynonyms().size() > 0) {
			setLexUnitDeleteable(true);
		} else {
			setLexUnitDeleteable(false);
		}
	}

	public boolean isConRelRowSelected() {
		return conRelRowSelected;
	}

	/**
	 * Besides the flag, this decides whether the selected relation may be deleted, so that
	 * deleting a hypernym link never leaves a synset without a hypernym.
	 */
	private void setConRelRowSelected(boolean rowSelected) {
		conRelRowSelected = rowSelected;
		firePropertyChange("conRelRowSelected", !rowSelected, rowSelected);

		if (rowSelected) {
			// The relation table sorts, so the view row must be converted to the model row before
			// looking up the ConRel.
			int row = conRelTable.convertRowIndexToModel(conRelTable.getSelectedRow());
			ConRel conRel = conRelTableModel.getConRel(row);
			String conRelName = conRel.getRelType().getName();

			// Any relation other than HAS_HYPERNYM and HAS_HYPONYM is deletable. A HAS_HYPERNYM
			// row is deletable only if its from synset has more than one hypernym, and a
			// HAS_HYPONYM row only if its to synset has more than one. For example, a synset with
			// hypernyms A and B gives size 2 and may lose one of them, while one with only A gives
			// size 1 and may not.
			if ((!(conRelName.equals(EvtaNor.HAS_HYPERNYM) || conRelName.equals(EvtaNor.HAS_HYPONYM))) ||
				(conRelName.equals(EvtaNor.HAS_HYPERNYM) && conRel.getFromSynset().getRelatedSynsets(EvtaNor.HAS_HYPERNYM).size() > 1) ||
				(conRelName.equals(EvtaNor.HAS_HYPONYM) && conRel.getToSynset().getRelatedSynsets(EvtaNor.HAS_HYPERNYM).size() > 1)) {
				setConRelDeleteable(true);
			} else {
				setConRelDeleteable(false);
			}
		} else {
			setConRelDeleteable(false);
		}
	}

	public boolean isConRelDeleteable() {
		return conRelDeleteable;
	}

	/**
	 * Forced change event, as in the other flag setters; deleteConRel reads this property.
	 */
	private void setConRelDeleteable(boolean conRelDeleteable) {
		this.conRelDeleteable = conRelDeleteable;
		firePropertyChange("conRelDeleteable", !conRelDeleteable, conRelDeleteable);
	}

	public boolean isLexRelRowSelected() {
		return lexRelRowSelected;
	}

	/**
	 * Besides the flag, this decides whether the selected lex relation may be deleted, using the
	 * selected lex unit's synonym count.
	 */
	private void setLexRelRowSelected(boolean rowSelected) {
		lexRelRowSelected = rowSelected;
		firePropertyChange("lexRelRowSelected", !rowSelected, rowSelected);

		// Both indices can be -1 with no selection; the check below reads the lex unit only when
		// rowSelected is true.
		int lexRelRow = lexRelTable.convertRowIndexToModel(lexRelTable.getSelectedRow());
		int lexUnitRow = lexUnitTable.convertRowIndexToModel(lexUnitTable.getSelectedRow());

		// The first getSynonyms().size() model rows are never deletable. With 2 synonyms, rows 0
		// and 1 stay locked and rows from 2 on can be deleted.
		if (rowSelected && (lexRelRow >= lexUnitTableModel.getLexUnit(lexUnitRow).getSynonyms().size())) {
			setLexRelDeleteable(true);
		} else {
			setLexRelDeleteable(false);
		}
	}

	public boolean isLexRelDeleteable() {
		return lexRelDeleteable;
	}

	/**
	 * Forced change event, as in the other flag setters; deleteLexRel reads this property.
	 */
	private void setLexRelDeleteable(boolean lexRelDeleteable) {
		this.lexRelDeleteable = lexRelDeleteable;
		firePropertyChange("lexRelDeleteable", !lexRelDeleteable, lexRelDeleteable);
	}

	public boolean isLexUnitDeleteable() {
		return lexUnitDeleteable;
	}

	/**
	 * Unlike the other setters this passes the real previous value, so an event fires only when
	 * deletability actually changes.
	 */
	private void setLexUnitDeleteable(boolean lexUnitDeleteable) {
		boolean oldValue = this.lexUnitDeleteable;
		this.lexUnitDeleteable = lexUnitDeleteable;
		firePropertyChange("lexUnitDeleteable", oldValue, lexUnitDeleteable);
	}

	/**
	 * Lets other code run a search as if the text had been typed, which also puts it in the
	 * history; the follow actions and history buttons use this.
	 */
	public void find(String newSearchString) {
		searchTextField.setText(newSearchString);
		find();
	}

	/**
	 * Adds a synset to the graph history and shows it. Entries ahead of the pointer are dropped
	 * first: with [5, 7, 9] and the pointer at 0, navigateTo(12) removes 9 and 7 and leaves [5,
	 * 12] with the pointer at 1.
	 */
	public void navigateTo(int newSynset) {
		// Drop all entries after the current position before appending the new one
		while (synsetNavigationList.size() > synsetNavigationPointer + 1) {
			synsetNavigationList.remove(synsetNavigationList.size() - 1);
		}
		synsetNavigationList.add(newSynset);
		// The pointer moves to the new last entry, which refreshGraphNavigation then draws.
		synsetNavigationPointer = synsetNavigationList.size() - 1;
		refreshGraphNavigation();
	}

	/**
	 * Runs a search from the search field. It resets edit mode, reloads the synset table, and then
	 * reloads or clears the detail views depending on whether a synset was found. Afterwards it
	 * updates the history buttons and resets and reloads the do-not-modify state.
	 */
	@Action
	public void find() {
		setWaitingCursor(true);

		// Unchecking both boxes fires their item listeners, which make the models non-editable, so
		// the new results never open in edit mode.
		synsetEditableCheckBox.setSelected(false);
		lexUnitEditableCheckBox.setSelected(false);

		// Stored trimmed, so surrounding spaces do not stop an id such as " 123 " from matching
		// the digits-only pattern.
		orthFormSynsetSearch = searchTextField.getText().trim();

		// Passing false selects the first result, which fires the synset listener and loads its
		// lex units and relations.
		refreshSynsetTable(false);
		// A null result means the search found nothing; the detail tables and panels are then
		// cleared, because the synset listener clears only the lex unit and relation views.
		if (getSelectedSynset() != null) {
			refreshIliRecords();
			refreshExampleTable();
			refreshFrameTable();
			refreshWiktionarySenses();
			refreshCompoundInfo();
		} else {
			// The else branch clears the three side panels and the example and frame tables left
			// over from the previous search.
			iliRecordsPanel.clear();
			wiktionaryPanel.clear();
			compoundsPanel.clear();

			exampleTableModel.clear();
			frameTableModel.clear();
		}

		// Run after the search, so the history records the text that was actually searched.
		refreshHistory();

        // initialize doNotModify list
        checkedIfOnDoNotModifyList = false;
        // The cached result belongs to the previous search, so it is reset before
        // createDoNotModifyList, which reads the word files on its first call only.
        isOnDoNotModifyList = false;
        doNotModifyWords = "";
        createDoNotModifyList();

        // Index 3 is the examples and frames tab; if it is already open, its change listener will
        // not fire, so the check runs here.
        if (conRelsAndGraphTabbedPane.getSelectedIndex() == 3) {
            doNotModifyCheck();
        }

		setWaitingCursor(false);
	}

	/**
	 * Sets the wait cursor while the application is busy with a specific task.
	 * When the task is finished, returns the default cursor again.
	 */
	public void setWaitingCursor(boolean waitingCursor) {
		// The menu bar sits outside mainPanel, so it gets the cursor separately.
		if (waitingCursor) {
			mainPanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			menuBar.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		} else {
			mainPanel.setCursor(Cursor.getDefaultCursor());
			menuBar.setCursor(Cursor.getDefaultCursor());
		}
	}

	/**
	 * Refresh the search history buttons (up to three).
	 */
	private void refreshHistory() {
		// The history is most recent first. Searching "a", "b", then "c" leaves button1 "c",
		// button2 "b" and button3 "a". Repeating the text already on button1 changes nothing, and
		// while button1 is still hidden the first search only reveals it. Older entries shift
		// right and the oldest falls off after three.
		if (historyButton1.getText().equals(searchTextField.getText()) || !historyButton1.isVisible()) {
			historyButton1.setVisible(true);
		} else {
			// Button2 takes the old button1 text; if button2 was already visible, its text first
			// moves on to button3, which is shown the first time this happens.
			if (historyButton2.isVisible()) {
				if (!historyButton3.isVisible()) {
					historyButton3.setVisible(true);
				}
				historyButton3.setText(historyButton2.getText());
			} else {
				historyButton2.setVisible(true);
			}

			historyButton2.setText(historyButton1.getText());
		}

		// The raw field text is used, including any spaces that find trimmed off.
		historyButton1.setText(searchTextField.getText());
	}

	/**
	 * The three history actions re-run a search with the stored button text through find(String),
	 * which also updates the history again.
	 */
	@Action
	public void findHistory1() {
		find(historyButton1.getText());
	}

	@Action
	public void findHistory2() {
		find(historyButton2.getText());
	}

	@Action
	public void findHistory3() {
		find(historyButton3.getText());
	}

	/**
	 * Moves one step back in the graph history; this relies on refreshGraphNavigation disabling
	 * the back button when the pointer is at 0.
	 */
	@Action
	public void back() {
		synsetNavigationPointer--;
		refreshGraphNavigation();
	}

	/**
	 * Moves one step forward; this relies on the forward button being disabled when the pointer is
	 * at the last entry.
	 */
	@Action
	public void forward() {
		synsetNavigationPointer++;
		refreshGraphNavigation();
	}

	/**
	 * Redraws the graph for the entry under the pointer at the depth in the combo box, then sets
	 * the back and forward buttons to match the pointer's position.
	 */
	private void refreshGraphNavigation() {
		setWaitingCursor(true);
		// The depth is parsed from the combo box's selected string, so the box must hold at least
		// one item; an empty box would give a null item and make Integer.valueOf fail.
		conRelGraph.refreshGraph(evtaNor.getSynsetByID(
			synsetNavigationList.get(synsetNavigationPointer)),
			Integer.valueOf((String) hyperonymDepthComboBox.getSelectedItem()), true);

		if (synsetNavigationList.size() < 1) {
			backButton.setVisible(false);
			forwardButton.setVisible(false);
		} else {
			backButton.setVisible(true);
			forwardButton.setVisible(true);
			// With size 3: pointer 2 enables only back, pointer 0 enables only forward, and
			// pointer 1 enables both. A single entry shows both buttons disabled.
			if (synsetNavigationList.size() > 1) {
				if (synsetNavigationList.size() == synsetNavigationPointer + 1) {
					backButton.setEnabled(true);
					forwardButton.setEnabled(false);
				} else if (synsetNavigationPointer == 0) {
					backButton.setEnabled(false);
					forwardButton.setEnabled(true);
				} else {
					backButton.setEnabled(true);
					forwardButton.setEnabled(true);
				}
			} else {
				backButton.setEnabled(false);
				forwardButton.setEnabled(false);
			}
		}
		setWaitingCursor(false);
	}

	/**
	 * Fills the depth combo box with "1" up to the given depth; for 3 the items are "1", "2" and
	 * "3". A depth of 0 gives the single item "0", and a negative value leaves the list empty.
	 */
	protected void setPossibleHyperonymDepth(int possibleHyperonymDepth) {
		List<String> hyperonymDepths = new ArrayList<String>();
		for (int i = 0; i < possibleHyperonymDepth; i++) {
			hyperonymDepths.add(Integer.toString(i + 1));
		}
		if (possibleHyperonymDepth == 0) {
			hyperonymDepths.add(Integer.toString(0));
		}
		// A new model is set instead of the old one being changed, so the box then shows this
		// model's selected item.
		hyperonymDepthListModel = new ComboBoxListModel(hyperonymDepths);
		hyperonymDepthComboBox.setModel(hyperonymDepthListModel);
	}

	/**
	 * The search text has three forms. "l" followed by digits (under 12 characters, in the int
	 * range) looks up a lex unit by id and shows its synset. Digits only (under 11 characters, in
	 * the int range) look up a synset by id.
	 * Anything else is an orth-form search. An id form with no matching entity falls through to
	 * the orth-form search; for example, "l123" with no lex unit 123 is searched as text.
	 */
	protected void refreshSynsetTable(boolean keepSelectedIndex) {
        // A fresh list each time, so the do-not-modify check sees only this search's synsets.
        currentSynsets = new ArrayList<Synset>();

		// The length and Long checks keep Integer.valueOf from overflowing. "l2147483647" passes
		// them, while "l9999999999" is 11 characters but its number exceeds Integer.MAX_VALUE, so
		// it goes on to the later branches.
		if (orthFormSynsetSearch.matches("l[0-9]+\\z") && orthFormSynsetSearch.length() < 12 && Long.parseLong(orthFormSynsetSearch.substring(1)) <= Integer.MAX_VALUE && evtaNor.getLexUnitByID(Integer.valueOf(orthFormSynsetSearch.substring(1))) != null) {
			//Search for lex unit id instead of synset id
			Synset synset = evtaNor.getLexUnitByID(Integer.valueOf(orthFormSynsetSearch.substring(1))).getSynset();
			// EntityManager.refresh reloads the entity's state from the database, so the table
			// shows stored values and not older cached ones.
			evtaNor.getEntityManager().refresh(synset);
            currentSynsets.add(synset);
		} else if (orthFormSynsetSearch.matches("\\A[0-9]+\\z") && orthFormSynsetSearch.length() < 11 && Long.parseLong(orthFormSynsetSearch) <= Integer.MAX_VALUE && evtaNor.getSynsetByID(Integer.valueOf(orthFormSynsetSearch)) != null) {
			// Reached only for all-digit text of at most 10 characters that fits in an int and
			// names an existing synset; otherwise the text search below runs.
			Synset synset = evtaNor.getSynsetByID(Integer.valueOf(orthFormSynsetSearch));
			evtaNor.getEntityManager().refresh(synset);
            currentSynsets.add(synset);
		} else {
			// Each synset returned by the text search is refreshed from the database before it is
			// listed.
			for (Synset synset : evtaNor.getSynsets(orthFormSynsetSearch, true)) {
				evtaNor.getEntityManager().refresh(synset);
                currentSynsets.add(synset);
			}
		}

		// With keepSelectedIndex the current model row is selected again after the reload;
		// otherwise the first row is selected.
		int selectedIndex = 0;
		if (keepSelectedIndex) {
			selectedIndex = synsetTable.convertRowIndexToModel(synsetTable.getSelectedRow());
		}
        // Reloading the model empties the table selection, so the row is set again below.
        synsetTableModel.update(currentSynsets);

		// If the result list is shorter than the kept index, for example two rows when row 2 was
		// selected, no row is selected.
		if (currentSynsets.size() > selectedIndex) {
			// Selecting the row fires the synset listener, which reloads the lex units and
			// relations for it.
			synsetTable.setRowSelectionInterval(selectedIndex, selectedIndex);

			orthFormLexUnitSearch = searchTextField.getText();
			refreshLexUnitTable(false);
		}

		// Column widths are refit to the new synset rows.
		synsetTableTCA.adjustColumns();
	}

	/**
	 * Reloads the lex units of the selected synset. A synset row must be selected, because
	 * getSelectedSynset returns null otherwise.
	 */
	protected void refreshLexUnitTable(boolean keepSelectedIndex) {
		List<LexUnit> lexUnitList = new ArrayList<LexUnit>();
		for (LexUnit lexUnit : getSelectedSynset().getLexUnits()) {
			// Each lex unit is refreshed from the database before display, like the synsets in
			// refreshSynsetTable.
			evtaNor.getEntityManager().refresh(lexUnit);
			lexUnitList.add(lexUnit);
		}

		// Same keep-index rule as in refreshSynsetTable: the previous model row if asked, else row
		// 0.
		int selectedIndex = 0;
		if (keepSelectedIndex) {
			selectedIndex = lexUnitTable.convertRowIndexToModel(lexUnitTable.getSelectedRow());
		}
		lexUnitTableModel.update(lexUnitList);

		// Selecting the row fires the lex unit listener, which loads lex relations, examples,
		// frames and the side panels; a synset without lex units leaves the table unselected.
		if (lexUnitList.size() > selectedIndex) {
			lexUnitTable.setRowSelectionInterval(selectedIndex, selectedIndex);
		}

		lexUnitTableTCA.adjustColumns();
	}

	/**
	 * Returns the synset of the selected row, or null when no row is selected.
	 */
	private Synset getSelectedSynset() {
		Synset selectedSynset;

		// synsetTable has no row sorter, so convertRowIndexToModel returns its argument unchanged
		// and -1 for no selection reaches the check below.
		int selectedSynsetRow = synsetTable.convertRowIndexToModel(synsetTable.getSelectedRow());

		// Any negative row means no selection and gives null.
		if (selectedSynsetRow >= 0) {
			selectedSynset = synsetTableModel.getSynset(selectedSynsetRow);
		} else {
			return null;
		}

		return selectedSynset;
	}

	/**
	 * No null check here: a lex unit row must be selected, and callers are actions or listeners
	 * enabled only with a lex unit selection.
	 */
	private LexUnit getSelectedLexUnit() {
		int selectedLexUnitRow = lexUnitTable.convertRowIndexToModel(lexUnitTable.getSelectedRow());
		return lexUnitTableModel.getLexUnit(selectedLexUnitRow);
	}

	/**
	 * Like getSelectedLexUnit, this needs a selected example row.
	 */
	private Example getSelectedExample() {
		int selectedExampleRow = exampleTable.convertRowIndexToModel(exampleTable.getSelectedRow());
		return exampleTableModel.getExample(selectedExampleRow);
	}

	/**
	 * The frame captured from getFrame at construction; dialogs and panels use it as their owner.
	 */
	public final JFrame getMainFrame() {
		return mainFrame;
	}

	private void refreshConRelTable() {
		try {
			// array_accum is an aggregate that must exist in the database. It joins the orth forms
			// of all lex units of the other synset into one value, read back below as a string. The
			// cast to text keeps that string as the server writes it ({a,b}) also once the driver
			// reuses the closed statement's query and fetches arrays in binary form.
			final String GET_CON_RELS_QUERY =
				"SELECT t.name as name, array_accum(l.orth_form)::text as orth_forms, c.to_synset_id as to_synset_id, c.id as con_rel_id FROM con_rel_table c, lex_unit_table l, con_rel_type_table t " +
				"WHERE c.from_synset_id = ? and c.to_synset_id = l.synset_id and c.rel_type_id = t.id " +
				"group by t.name, c.from_synset_id, c.to_synset_id, c.id " +
				"UNION SELECT t.inverse as name, array_accum(l.orth_form)::text as orth_forms, c.from_synset_id as to_synset_id, c.id as con_rel_id FROM con_rel_table c, lex_unit_table l, con_rel_type_table t " +
				"WHERE c.to_synset_id = ? and c.from_synset_id = l.synset_id and " +
				"c.rel_type_id = t.id and t.inverse is not null " +
				"group by t.inverse, c.from_synset_id, c.from_synset_id, c.id " +
				"UNION SELECT 'inverse relation to ' || t.name as name, array_accum(l.orth_form)::text as orth_forms, c.from_synset_id as to_synset_id, c.id as con_rel_id FROM con_rel_table c, lex_unit_table l, con_rel_type_table t " +
				"WHERE c.to_synset_id = ? and c.from_synset_id = l.synset_id and " +
				"c.rel_type_id = t.id and t.inverse is null " +
				"group by t.name, c.from_synset_id, c.from_synset_id, c.id";

			// The statement is prepared anew on each call and closed once its rows are read.
			PreparedStatement findConRelsStatement;
			findConRelsStatement = connection.prepareStatement(GET_CON_RELS_QUERY);
			// The same synset id fills all three placeholders, one for each part of the union.
			findConRelsStatement.setInt(1, getSelectedSynset().getId());
			findConRelsStatement.setInt(2, getSelectedSynset().getId());
			findConRelsStatement.setInt(3, getSelectedSynset().getId());

			// Each row holds the relation name, the orth forms of the other synset as one string,
			// the other synset's id, and the relation id.
			ResultSet results = findConRelsStatement.executeQuery();

			// Rows are passed on as Object arrays in this column order; conRelTableModel.update
			// receives them together with evtaNor.
			List<Object> conRels = new ArrayList<Object>();
			while (results.next()) {
				Object result[] = new Object[4];
				result[0] = results.getString("name");
				result[1] = results.getString("orth_forms");
				result[2] = results.getInt("to_synset_id");
				result[3] = results.getInt("con_rel_id");
				conRels.add(result);
			}

			// Result set and statement are closed before the model update, so the connection holds
			// no open cursor afterwards.
			results.close();
			findConRelsStatement.close();

			// The model gets the raw rows; the column fit runs afterwards on the new content.
			conRelTableModel.update(conRels, evtaNor);
			conRelTableTCA.adjustColumns();
		} catch (SQLException ex) {
			// On an SQL error the exception is logged and the table is emptied, so no relations
			// from the previous synset stay on screen.
			Logger.getLogger(EvtaNorEditorView.class.getName()).log(Level.SEVERE, null, ex);
			conRelTableModel.update(new ArrayList<Object>(), evtaNor);
		}

	}

	/**
	 * Starts a new graph history with the selected synset as its only entry and shows the depth
	 * controls; available only while a synset row is selected.
	 */
	@Action(enabledProperty = "synsetRowSelected")
	public void refreshGraph() {
		// Resetting the pointer and clearing the list drops any earlier back and forward entries.
		synsetNavigationPointer = 0;
		synsetNavigationList.clear();
		synsetNavigationList.add(getSelectedSynset().getId());
		hyperonymDepthLabel.setVisible(true);
		hyperonymDepthComboBox.setVisible(true);
		refreshGraphNavigation();
	}

	/**
	 * Loads the selected lex unit into the lex relation model and refits the columns; it needs a
	 * selected lex unit.
	 */
	private void refreshLexRelTable() {
		lexRelTableModel.update(getSelectedLexUnit());
		lexRelTableTCA.adjustColumns();
	}

	private void refreshExamplesAndFrames() {
		exampleTableModel.update(getSelectedLexUnit().getExamples());
		frameTableModel.update(getSelectedLexUnit().getFrames());
	}

	/**
	 * This and the next two methods pass the selected lex unit to a side panel, so each needs a
	 * lex unit row to be selected.
	 */
	private void refreshWiktionarySenses() {
		wiktionaryPanel.update(getSelectedLexUnit());
	}

	private void refreshIliRecords() {
		iliRecordsPanel.update(getSelectedLexUnit());
	}

	private void refreshCompoundInfo() {
		compoundsPanel.update(getSelectedLexUnit());
	}

	private List<String> getWikisForTooltip(int synsetId) {

		return evtaNor.getSynsetByID(synsetId).getWiktionaryGlosses();
	}

	/**
	 * Opens the delete dialog for the selected lex unit, then reloads the lex units and the synset
	 * table, keeping the synset row. Enabled only while lexUnitDeleteable holds, that is while the
	 * unit's synonym list is not empty.
	 */
	@Action(enabledProperty = "lexUnitDeleteable")
	public void deleteLexUnit() {
		// The dialog receives the main frame as owner, the lex unit and evtaNor.
		DeleteLexUnitDialog deleteLexUnitDialog = new DeleteLexUnitDialog(getMainFrame(), getSelectedLexUnit(), evtaNor);
		deleteLexUnitDialog.setVisible(true);
		resizeWindow(deleteLexUnitDialog);

		// The lex unit table reloads from row 0, since the deleted row may be gone.
		refreshLexUnitTable(false);
		refreshSynsetTable(true);
	}

	/**
	 * Opens the dialog that changes the synset of the selected lex unit, with the JDBC connection.
	 * Afterwards both tables reload with their selected rows kept.
	 */
	@Action(enabledProperty = "lexUnitRowSelected")
	public void changeSynset() {
		ChangeSynsetIdDialog changeSynsetIdDialog = new ChangeSynsetIdDialog(getMainFrame(), getSelectedLexUnit(), evtaNor, connection);
		changeSynsetIdDialog.setVisible(true);
		resizeWindow(changeSynsetIdDialog);

		refreshLexUnitTable(true);
		refreshSynsetTable(true);
	}

	/**
	 * Opens the delete dialog for the selected synset. Afterwards the search is re-run from the
	 * first row, because the deleted synset's row may no longer exist.
	 */
	@Action(enabledProperty = "synsetRowSelected")
	public void deleteSynset() {
		DeleteSynsetDialog deleteSynsetDialog = new DeleteSynsetDialog(getMainFrame(), getSelectedSynset(), evtaNor, connection);
		deleteSynsetDialog.setVisible(true);
		resizeWindow(deleteSynsetDialog);

		// Passing false selects row 0 of the new results, if there are any.
		refreshSynsetTable(false);

		// If a synset remains, its lex units reload. Otherwise the example and frame tables and
		// the three panels are cleared, because the synset listener does not clear them.
		if (getSelectedSynset() != null) {
			refreshLexUnitTable(false);
		} else {
			exampleTableModel.clear();
			frameTableModel.clear();
			wiktionaryPanel.clear();
			iliRecordsPanel.clear();
			compoundsPanel.clear();
		}
	}

	/**
	 * Opens the delete dialog for the selected relation; enabled only while conRelDeleteable
	 * allows it.
	 */
	@Action(enabledProperty = "conRelDeleteable")
	public void deleteConRel() {
		// The view row is converted because the relation table sorts.
		int row = conRelTable.convertRowIndexToModel(conRelTable.getSelectedRow());
		DeleteRelationDialog deleteRelationDialog = new DeleteRelationDialog(getMainFrame(), conRelTableModel.getConRel(row), evtaNor);
		deleteRelationDialog.setVisible(true);
		resizeWindow(deleteRelationDialog);
		// Reloading the synset table with its row kept reselects the synset, and the selection
		// listener then reloads its relations.
		refreshSynsetTable(true);
	}

	/**
	 * Opens the delete dialog for the selected lex relation; enabled only while lexRelDeleteable
	 * allows it.
	 */
	@Action(enabledProperty = "lexRelDeleteable")
	public void deleteLexRel() {
		int row = lexRelTable.convertRowIndexToModel(lexRelTable.getSelectedRow());
		DeleteRelationDialog deleteRelationDialog = new DeleteRelationDialog(getMainFrame(), lexRelTableModel.getLexRel(row), evtaNor);
		deleteRelationDialog.setVisible(true);
		resizeWindow(deleteRelationDialog);
		// Reselecting the same lex unit row fires the lex unit listener, which reloads the lex
		// relation table.
		refreshLexUnitTable(true);
	}

	/**
	 * Opens LexUnitDialog for the selected synset and afterwards reloads the synset table with the
	 * row kept, so the new lex unit appears in the lex unit table.
	 */
	@Action(enabledProperty = "synsetRowSelected")
	public void addLexUnitToSynset() {
		LexUnitDialog lexUnitDialog = new LexUnitDialog(getMainFrame(), getSelectedSynset(), evtaNor);
		lexUnitDialog.setVisible(true);
		resizeWindow(lexUnitDialog);
		refreshSynsetTable(true);
	}

	/**
	 * Opens SynsetDialog with the selected synset and reloads the synset table with the same row
	 * selected afterwards.
	 */
	@Action(enabledProperty = "synsetRowSelected")
	public void addHyponym() {
		int row = synsetTable.convertRowIndexToModel(synsetTable.getSelectedRow());
		Synset hyperonym = synsetTableModel.getSynset(row);

		SynsetDialog synsetDialog = new SynsetDialog(getMainFrame(), hyperonym, evtaNor);
		synsetDialog.setVisible(true);
		resizeWindow(synsetDialog);
		refreshSynsetTable(true);
	}

	/**
	 * Puts the selected synset into the relation editor as the from synset; useAsToSysnet fills
	 * the other end, and the two can be used in either order.
	 */
	@Action(enabledProperty = "synsetRowSelected")
	public void useAsFromSysnet() {
		conRelEditorPanel.setFromSynset(getSelectedSynset());
	}

	/**
	 * Puts the selected synset into the relation editor as the to synset.
	 */
	@Action(enabledProperty = "synsetRowSelected")
	public void useAsToSysnet() {
		conRelEditorPanel.setToSynset(getSelectedSynset());
	}

	/**
	 * Puts the selected lex unit into the lex relation editor as the from lex unit; useAsToLexUnit
	 * fills the other end.
	 */
	@Action(enabledProperty = "lexUnitRowSelected")
	public void useAsFromLexUnit() {
		lexRelEditorPanel.setFromLexUnit(getSelectedLexUnit());
	}

	/**
	 * Puts the selected lex unit into the lex relation editor as the to lex unit.
	 */
	@Action(enabledProperty = "lexUnitRowSelected")
	public void useAsToLexUnit() {
		lexRelEditorPanel.setToLexUnit(getSelectedLexUnit());
	}

	/**
	 * Jumps to the other synset of the selected relation by searching its id as text.
	 */
	@Action(enabledProperty = "conRelRowSelected")
	public void followConRel() {
		int row = conRelTable.convertRowIndexToModel(conRelTable.getSelectedRow());
		// The id goes through find(String), so refreshSynsetTable takes its digits-only branch and
		// the history shows the id.
		find(Integer.toString(conRelTableModel.getToSynsetId(row)));
	}

	/**
	 * Puts the other synset of the selected relation row, not the selected synset, into the editor
	 * as the from synset.
	 */
	@Action(enabledProperty = "conRelRowSelected")
	public void useAsFromSysnetInConRelList() {
		int row = conRelTable.convertRowIndexToModel(conRelTable.getSelectedRow());
		conRelEditorPanel.setFromSynset(conRelTableModel.getToSynset(row));
	}

	/**
	 * Same as the method above, but for the to synset of the relation editor.
	 */
	@Action(enabledProperty = "conRelRowSelected")
	public void useAsToSysnetInConRelList() {
		int row = conRelTable.convertRowIndexToModel(conRelTable.getSelectedRow());
		conRelEditorPanel.setToSynset(conRelTableModel.getToSynset(row));
	}

	/**
	 * Jumps to the synset that holds the target lex unit of the selected lex relation.
	 */
	@Action(enabledProperty = "lexRelRowSelected")
	public void followLexRel() {
		int row = lexRelTable.convertRowIndexToModel(lexRelTable.getSelectedRow());
		// The target lex unit is loaded by id, and its synset id is then searched like a typed id.
		LexUnit lexUnit = evtaNor.getLexUnitByID(lexRelTableModel.getToLexUnitId(row));
		find(Integer.toString(lexUnit.getSynset().getId()));
	}

	public boolean isFrameRowSelected() {
		return frameRowSelected;
	}

	/**
	 * Forced change event, as in the other flag setters; editFrame and deleteFrame read this
	 * property.
	 */
	private void setFrameRowSelected(boolean frameSelected) {
		this.frameRowSelected = frameSelected;
		firePropertyChange("frameRowSelected", !frameSelected, frameSelected);
	}

	/**
	 * Opens FrameDialog for the selected frame and reloads the frame table afterwards.
	 */
	@Action(enabledProperty = "frameRowSelected")
	public void editFrame() {
		int row = frameTable.convertRowIndexToModel(frameTable.getSelectedRow());
		Frame frame = frameTableModel.getFrame(row);
		JFrame mainFrame = EvtaNorEditorApp.getApplication().getMainFrame();
		// The owner is taken from the application object, unlike the other dialogs here, which use
		// getMainFrame.
		FrameDialog frameDialog = new FrameDialog(mainFrame, frame, evtaNor);

		frameDialog.setVisible(true);
		refreshFrameTable();
	}

	/**
	 * Adds a frame with the FrameType of id 0 to the selected lex unit and reloads the frame
	 * table.
	 */
	@Action(enabledProperty = "lexUnitRowSelected")
	public void addFrame() {
		// getSingleResult throws if the named query finds no FrameType with id 0, or more than
		// one.
		getSelectedLexUnit().addFrame((FrameType) evtaNor.getEntityManager().createNamedQuery("FrameType.findById").setParameter("id", 0).getSingleResult());
		refreshFrameTable();
	}

	/**
	 * Removes the selected frame from the selected lex unit and reloads the table.
	 */
	@Action(enabledProperty = "frameRowSelected")
	public void deleteFrame() {
		int row = frameTable.convertRowIndexToModel(frameTable.getSelectedRow());
		Frame frame = frameTableModel.getFrame(row);
		getSelectedLexUnit().deleteFrame(frame);
		refreshFrameTable();
	}

	/**
	 * Reloads the frames of the selected lex unit, refreshing each from the database, and puts
	 * them into the frame model.
	 */
	private void refreshFrameTable() {
		List<Frame> frameList = new ArrayList<Frame>();
		for (Frame frame : getSelectedLexUnit().getFrames()) {
			// The refresh drops cached entity state, so changes from FrameDialog or other code
			// that wrote to the database show up.
			evtaNor.getEntityManager().refresh(frame);
			frameList.add(frame);
		}
		frameTableModel.update(frameList);
		// The model is set again on the table after the update.
		frameTable.setModel(frameTableModel);

		frameTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			public void valueChanged(javax.swing.event.ListSelectionEvent e) {
				if (e.getValueIsAdjusting()) {
					return;
				}
				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				if (lsm.isSelectionEmpty()) {
					setFrameRowSelected(false);
				} else {
					setFrameRowSelected(true);
				}
			}
		});

		frameTableTCA.adjustColumns();
	}

	public boolean isExampleRowSelected() {
		return exampleRowSelected;
	}

	/**
	 * Forced change event, as in the other flag setters; editExample and deleteExample read this
	 * property.
	 */
	private void setExampleRowSelected(boolean exampleSelected) {
		this.exampleRowSelected = exampleSelected;
		firePropertyChange("exampleRowSelected", !exampleSelected, exampleSelected);
	}

	public boolean isIliRowSelected() {
		return iliRowSelected;
	}

	/**
	 * After firing the change, the setter tells iliRecordsPanel that its selection changed.
	 */
	private void setIliRowSelected(boolean iliSelected) {
		this.iliRowSelected = iliSelected;
		firePropertyChange("iliRowSelected", !iliSelected, iliSelected);
		iliRecordsPanel.setIliSelected();
	}

	public boolean isWikiRowSelected() {
		return wikiRowSelected;
	}

	/**
	 * After firing the change, the setter tells wiktionaryPanel that its selection changed.
	 */
	private void setWikiRowSelected(boolean wikiSelected) {
		this.wikiRowSelected = wikiSelected;
		firePropertyChange("wikiRowSelected", !wikiSelected, wikiSelected);
		wiktionaryPanel.setWikiSelected();
	}

	/**
	 * Adds an example with the text "Example" and the FrameType of id 0 to the selected lex unit,
	 * then reloads the example table.
	 */
	@Action(enabledProperty = "lexUnitRowSelected")
	public void addExample() {
		// The named query must find exactly one FrameType with id 0, otherwise getSingleResult
		// throws before the example is added.
		getSelectedLexUnit().addExample("Example", (FrameType) evtaNor.getEntityManager().createNamedQuery("FrameType.findById").setParameter("id", 0).getSingleResult());
		refreshExampleTable();
	}

	/**
	 * Opens ExampleDialog for the selected example and reloads the example table when the call
	 * returns.
	 */
	@Action(enabledProperty = "exampleRowSelected")
	public void editExample() {
		int row = exampleTable.convertRowIndexToModel(exampleTable.getSelectedRow());
		Example example = exampleTableModel.getExample(row);
		// The example is looked up by model row, as in the other row-based actions.
		ExampleDialog exampleDialog = new ExampleDialog(getMainFrame(), example, evtaNor);
		exampleDialog.setVisible(true);
		resizeWindow(exampleDialog);
		refreshExampleTable();
	}

	/**
	 * Removes the selected example from the selected lex unit and reloads the table.
	 */
	@Action(enabledProperty = "exampleRowSelected")
	public void deleteExample() {
		int row = exampleTable.convertRowIndexToModel(exampleTable.getSelectedRow());
		Example example = exampleTableModel.getExample(row);
		getSelectedLexUnit().deleteExample(example);
		refreshExampleTable();
	}

	/**
	 * Reloads the examples of the selected lex unit, refreshing each from the database, then puts
	 * them into the model and refits the columns.
	 */
	private void refreshExampleTable() {
		List<Example> exampleList = new ArrayList<Example>();
		for (Example example : getSelectedLexUnit().getExamples()) {
			// As in refreshFrameTable, the refresh makes edits written through dialogs visible.
			evtaNor.getEntityManager().refresh(example);
			exampleList.add(example);
		}
		exampleTableModel.update(exampleList);
		exampleTable.setModel(exampleTableModel);

		exampleTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			public void valueChanged(javax.swing.event.ListSelectionEvent e) {
				if (e.getValueIsAdjusting()) {
					return;
				}
				ListSelectionModel lsm = (ListSelectionModel) e.getSource();
				if (lsm.isSelectionEmpty()) {
					setExampleRowSelected(false);
				} else {
					setExampleRowSelected(true);
				}
			}
		});

		exampleTableTCA.adjustColumns();
	}

	/**
	 * The about box is created on first use and reused afterwards.
	 */
	@Action
	public void showAboutBox() {
		if (aboutBox == null) {
			aboutBox = new AboutBox(getMainFrame());
		}
		EvtaNorEditorApp.getApplication().show(aboutBox);
		resizeWindow(aboutBox);
	}

	/**
	 * The statistics dialog is created on first use with the JDBC connection; an SQLException from
	 * its creation leaves this method.
	 */
	@Action
	public void showStatistics() throws SQLException {
		if (statisticsDialog == null) {
			statisticsDialog = new StatisticsDialog(getMainFrame(), connection);
		}
		EvtaNorEditorApp.getApplication().show(statisticsDialog);
		resizeWindow(statisticsDialog);
	}

	/**
	 * The first call creates the history frame; later calls reload its table instead of creating a
	 * new frame.
	 */
	@Action
	public void showHistory() {
		if (historyFrame == null) {
			historyFrame = new HistoryFrame();
		} else {
			historyFrame.initializeHistoryTable();
		}
		EvtaNorEditorApp.getApplication().show(historyFrame);
		// The frame is maximized after it is shown.
		historyFrame.setExtendedState(historyFrame.MAXIMIZED_BOTH);
	}

	/**
	 * Created once with the url and user name kept by the constructor.
	 */
	@Action
	public void showDatabaseInformation() {
		if (databaseInfoFrame == null) {
			databaseInfoFrame = new DatabaseInfoFrame(databaseUrl, username);
		}
		EvtaNorEditorApp.getApplication().show(databaseInfoFrame);
		resizeWindow(databaseInfoFrame);
	}

	/**
	 * A new frame is built on every call, unlike the cached dialogs, so each opening queries the
	 * database again through the connection.
	 */
	@Action
	public void showAllSynsets() throws Exception {
		AllSynsetsFrame allSynsetsFrame = new AllSynsetsFrame(connection);
		EvtaNorEditorApp.getApplication().show(allSynsetsFrame);
		allSynsetsFrame.setExtendedState(allSynsetsFrame.MAXIMIZED_BOTH);
	}

	/**
	 * Also builds a new frame on each call; the frame gets this view as well as the connection.
	 */
	@Action
	public void showAllLexUnits() throws Exception {
		AllLexUnitsFrame allLexUnitsFrame = new AllLexUnitsFrame(this, connection);
		EvtaNorEditorApp.getApplication().show(allLexUnitsFrame);
		allLexUnitsFrame.setExtendedState(allLexUnitsFrame.MAXIMIZED_BOTH);
	}

	/**
	 * This and the next three actions create their dialog once, keep it in a field, and show and
	 * size the same instance on later calls.
	 */
	@Action
	public void extractVerbs() {
		if (verbExtractionDialog == null) {
			verbExtractionDialog = new VerbExtractionDialog(getMainFrame(), evtaNor);
		}
		EvtaNorEditorApp.getApplication().show(verbExtractionDialog);
		resizeWindow(verbExtractionDialog);
	}

	@Action
	public void extractVerbValencyList() { 
        if (verbValencyListExtractionDialog == null) {
            verbValencyListExtractionDialog = new VerbValencyListExtractionDialog(getMainFrame(), evtaNor);
        }
        EvtaNorEditorApp.getApplication().show(verbValencyListExtractionDialog);
        resizeWindow(verbValencyListExtractionDialog);
    }

    @Action
    public void extractSynonymyList() {
        if (synonymyListExtractionDialog == null) {
            synonymyListExtractionDialog = new SynonymyListExtractionDialog(getMainFrame(), evtaNor);
        }
        EvtaNorEditorApp.getApplication().show(synonymyListExtractionDialog);
        resizeWindow(synonymyListExtractionDialog);
    }

    @Action
    public void checkCoverage() {
        if (checkCoverageDialog == null) {
            checkCoverageDialog = new CheckCoverageDialog(getMainFrame(), connection);
        }
        EvtaNorEditorApp.getApplication().show(checkCoverageDialog);
        resizeWindow(checkCoverageDialog);
    }

    /**
     * Sets the window to its preferred size and then packs it; several show actions call this
     * after the window is shown.
     */
    public void resizeWindow(Window window) {
		window.setSize(window.getPreferredSize());
		window.pack();
	}

    /**
     * Computes the do-not-modify result once per search and warns every time it is called while
     * the result is positive. Checking the edit box twice after one search gives one computation
     * and two warnings.
     */
    public void doNotModifyCheck()
    {
        // The flag is cleared by find, so the word comparison runs again only after a new search.
        if (!checkedIfOnDoNotModifyList)
            checkIfCurrentSynsetIsNotToBeModified();

        if (isOnDoNotModifyList)
            doNotModifyWarning();
    }

    /**
     * Shows a modal warning over the main frame that lists the matched words.
     */
    public void doNotModifyWarning()
    {
        // doNotModifyWords ends with a space, which separates the last word from "is/are" in the
        // message.
        JOptionPane.showMessageDialog(mainFrame, "Warning: The word(s): " + doNotModifyWords + "is/are on the do-not-modify list!", "Warning", JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Reads the do-not-modify words once, from the noun file and then the verb file, into one
     * list. Each line becomes one entry, untrimmed, so "word " with a trailing space does not
     * match "word".
     */
    public void createDoNotModifyList()
    {
        // After the first call the list is non-null even if both files were missing, so the files
        // are not read again.
        if (wordsNotToBeModified == null) {
            // Relative paths resolve against the process's working directory.
            File nounFile = new File("nouns_do_not_modify.txt");
            File verbFile = new File("verbs_do_not_modify.txt");
            
            // The list is created before reading, so a failed read leaves the lines read so far.
            wordsNotToBeModified = new ArrayList<String>();

            try {
                BufferedReader nouns, verbs;
                String line;

                if (nounFile.exists()) {
                    // The file is decoded as UTF-8 explicitly, so letters outside ASCII read the
                    // same on any platform default encoding.
                    nouns = new BufferedReader(new InputStreamReader(new FileInputStream(nounFile), "UTF-8"));
                    while ((line = nouns.readLine()) != null) {
                        wordsNotToBeModified.add(line);
                    }
                    nouns.close();
                } else {
                    // A missing file is reported on standard error and skipped; the other file is
                    // still read.
                    System.err.println(nounFile + " does not exist.");
                }

                if (verbFile.exists()) {
                    verbs = new BufferedReader(new InputStreamReader(new FileInputStream(verbFile), "UTF-8"));
                    while ((line = verbs.readLine()) != null) {
                        wordsNotToBeModified.add(line);
                    }
                    verbs.close();
                } else {
                    System.err.println(verbFile + " does not exist.");
                }
            } catch (Exception e) {
                // Any read error prints its message and stops reading; entries added before it
                // stay in the list.
                System.out.println(e.getMessage());
            }
        }
    }

    /**
     * Collects the distinct orth forms of all current synsets and records which of them are on the
     * do-not-modify list. The list must already be loaded by createDoNotModifyList, which find
     * does before any check of its own.
     */
    public void checkIfCurrentSynsetIsNotToBeModified() {
        List<String> allWordsFromSynset = new ArrayList<String>();

        for (Synset syns : currentSynsets) {
            for (String s : syns.getAllOrthForms()) {
                // Duplicates are skipped, so a form shared by two synsets is reported once. Forms
                // "x", "y", "x" give [x, y].
                if (!allWordsFromSynset.contains(s)) {
                    allWordsFromSynset.add(s);
                }
            }
        }

        for (String currentTestedWord : allWordsFromSynset) {
            // The comparison is exact and case sensitive. If only "y" is listed, doNotModifyWords
            // becomes "y " and the flag below is set.
            if (wordsNotToBeModified.contains(currentTestedWord)) {
                // Words are appended to the text left by earlier calls; find empties it before
                // each search.
                doNotModifyWords += currentTestedWord;
                doNotModifyWords += " ";
            }
        }

        // Marked as checked even when no word matched, so doNotModifyCheck does not repeat the
        // comparison for this search.
        checkedIfOnDoNotModifyList = true;

        if (!doNotModifyWords.equals("")) {
            isOnDoNotModifyList = true;
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // Creates every component, binds buttons and menu items to this class's @Action methods by
        // name, sets texts from the resource map, and arranges the panels with GroupLayout. The
        // table models must already exist when this runs.
        mainPanel = new JPanel();
        searchPanel = new JPanel();
        containingLabel = new JLabel();
        searchTextField = new JTextField();
        findButton = new JButton();
        ignoreCaseCheckBox = new JCheckBox();
        searchHistoryPanel = new JPanel();
        historyButton1 = new JButton();
        historyButton2 = new JButton();
        historyButton3 = new JButton();
        conRelSplitPane = new JSplitPane();
        SynsetsLexUnitsSplitPane = new JSplitPane();
        lexUnitPanel = new JPanel();
        lexUnitScrollPane = new JScrollPane();
        lexUnitTable = new JTable();
        useAsToLexUnitButton = new JButton();
        useAsFromLexUnitButton = new JButton();
        deleteLexUnitButton = new JButton();
        lexUnitEditableCheckBox = new JCheckBox();
        addNewSynset = new JButton();
        synsetPanel = new JPanel();
        synsetScrollPane = new JScrollPane();
        synsetTable = new JTable();
        useAsToSynsetButton = new JButton();
        useAsFromSynsetButton = new JButton();
        addLexUnitButton = new JButton();
        deleteSynsetButton = new JButton();
        addHyponymButton = new JButton();
        synsetEditableCheckBox = new JCheckBox();
        conRelsAndGraphTabbedPane = new JTabbedPane();
        conRelPanel = new JPanel();
        conRelScrollPane = new JScrollPane();
        conRelTable = new JTable();
        followConRelButton = new JButton();
        deleteConRelButton = new JButton();
        conRelEditorPanel = new ConRelEditorPanel();
        useAsToSynsetButton1 = new JButton();
        useAsFromSynsetButton1 = new JButton();
        synsetsAndLexUnitsPanel = new JPanel();
        conRelGraphPanel = new JPanel();
        hyperonymDepthComboBox = new JComboBox();
        hyperonymDepthLabel = new JLabel();
        backButton = new JButton();
        forwardButton = new JButton();
        conRelGraphScrollPane = new JScrollPane();
        refreshGraphButton = new JButton();
        lexRelPanel = new JPanel();
        lexRelScrollPane = new JScrollPane();
        lexRelTable = new JTable();
        followLexRelButton = new JButton();
        deleteLexRelButton = new JButton();
        lexRelEditorPanel = new LexRelEditorPanel();
        examplesAndFramesPanel = new JPanel();
        examplesAndFramesSplitPane = new JSplitPane();
        examplesPanel = new JPanel();
        examplesScrollPane = new JScrollPane();
        exampleTable = new JTable();
        editExampleButton = new JButton();
        newExampleButton = new JButton();
        deleteExampleButton = new JButton();
        framesPanel = new JPanel();
        framesScrollPane = new JScrollPane();
        frameTable = new JTable();
        editFrameButton = new JButton();
        newFrameButton = new JButton();
        deleteFrameButton = new JButton();
        iliRecordsPanel = new IliRecordsPanel();
        wiktionaryPanel = new WiktionaryPanel();
        compoundsPanel = new CompoundsPanel();
        menuBar = new JMenuBar();
        JMenu fileMenu = new JMenu();
        JMenuItem aboutMenuItem = new JMenuItem();
        databaseMenuItem = new JMenuItem();
        historyMenuItem = new JMenuItem();
        JMenuItem exitMenuItem = new JMenuItem();
        JMenu infoMenu = new JMenu();
        listLexUnitsMenuItem = new JMenuItem();
        listSynsetsMenuItem = new JMenuItem();
        extractVerbsMenuItem = new JMenuItem();
        extractValencyListMenuItem = new JMenuItem();
        extractSynonymyListMenuItem = new JMenuItem();
        jSeparator1 = new JSeparator();
        coverageMenuItem = new JMenuItem();
        statisticsMenuItem1 = new JMenuItem();
        statusPanel = new JPanel();
        statusMessageLabel = new JLabel();
        statusAnimationLabel = new JLabel();
        progressBar = new JProgressBar();

        mainPanel.setName("mainPanel"); // NOI18N
        mainPanel.setPreferredSize(new Dimension(546, 300));

        // Texts, tool tips and titles come from this class's resource map, so changing a label
        // means changing the resource file, not this code.
        ResourceMap resourceMap = Application.getInstance(EvtaNorEditorApp.class).getContext().getResourceMap(EvtaNorEditorView.class);
        searchPanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString("searchPanel.border.title"))); // NOI18N
        searchPanel.setName("searchPanel"); // NOI18N

        containingLabel.setText(resourceMap.getString("containingLabel.text")); // NOI18N
        containingLabel.setToolTipText(resourceMap.getString("containingLabel.toolTipText")); // NOI18N
        containingLabel.setName("containingLabel"); // NOI18N

        searchTextField.setText(resourceMap.getString("searchTextField.text")); // NOI18N
        // The action map holds the @Action methods of this view by method name; each actionMap.get
        // name must match a method exactly, or the component gets no action.
        ActionMap actionMap = Application.getInstance(EvtaNorEditorApp.class).getContext().getActionMap(EvtaNorEditorView.class, this);
        // Giving the text field the find action makes pressing Enter in it run a search.
        searchTextField.setAction(actionMap.get("find")); // NOI18N
        searchTextField.setName("searchTextField"); // NOI18N

        findButton.setAction(actionMap.get("find")); // NOI18N
        findButton.setText(resourceMap.getString("findButton.text")); // NOI18N
        findButton.setToolTipText(resourceMap.getString("findButton.toolTipText")); // NOI18N
        findButton.setName("findButton"); // NOI18N

        ignoreCaseCheckBox.setText(resourceMap.getString("ignoreCaseCheckBox.text")); // NOI18N
        ignoreCaseCheckBox.setToolTipText(resourceMap.getString("ignoreCaseCheckBox.toolTipText")); // NOI18N
        ignoreCaseCheckBox.setName("ignoreCaseCheckBox"); // NOI18N

        GroupLayout searchPanelLayout = new GroupLayout(searchPanel);
        searchPanel.setLayout(searchPanelLayout);
        searchPanelLayout.setHorizontalGroup(
            searchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(searchPanelLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(containingLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(searchTextField, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(ignoreCaseCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(findButton))
        );
        searchPanelLayout.setVerticalGroup(
            searchPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(searchPanelLayout.createSequentialGroup()
                .addGroup(searchPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(containingLabel)
                    .addComponent(searchTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(ignoreCaseCheckBox)
                    .addComponent(findButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        searchHistoryPanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString("searchHistoryPanel.border.title"))); // NOI18N
        searchHistoryPanel.setName("searchHistoryPanel"); // NOI18N
        searchHistoryPanel.setPreferredSize(new Dimension(403, 58));

        // The three history buttons run findHistory1 to findHistory3; their visible text is set
        // later by refreshHistory.
        historyButton1.setAction(actionMap.get("findHistory1")); // NOI18N
        historyButton1.setName("historyButton1"); // NOI18N

        historyButton2.setAction(actionMap.get("findHistory2")); // NOI18N
        historyButton2.setName("historyButton2"); // NOI18N

        historyButton3.setAction(actionMap.get("findHistory3")); // NOI18N
        historyButton3.setName("historyButton3"); // NOI18N

        GroupLayout searchHistoryPanelLayout = new GroupLayout(searchHistoryPanel);
        searchHistoryPanel.setLayout(searchHistoryPanelLayout);
        searchHistoryPanelLayout.setHorizontalGroup(
            searchHistoryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(searchHistoryPanelLayout.createSequentialGroup()
                .addComponent(historyButton1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(historyButton2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(historyButton3)
                .addContainerGap(449, Short.MAX_VALUE))
        );
        searchHistoryPanelLayout.setVerticalGroup(
            searchHistoryPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(historyButton1)
            .addComponent(historyButton2)
            .addComponent(historyButton3)
        );

        conRelSplitPane.setDividerLocation(200);
        conRelSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        conRelSplitPane.setName("conRelSplitPane"); // NOI18N
        conRelSplitPane.setPreferredSize(new Dimension(517, 363));

        SynsetsLexUnitsSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        SynsetsLexUnitsSplitPane.setMinimumSize(new Dimension(5, 300));
        SynsetsLexUnitsSplitPane.setName("SynsetsLexUnitsSplitPane"); // NOI18N
        SynsetsLexUnitsSplitPane.setSize(new Dimension(5, 300));

        lexUnitPanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString("lexUnitPanel.border.title"))); // NOI18N
        lexUnitPanel.setName("lexUnitPanel"); // NOI18N
        lexUnitPanel.setPreferredSize(new Dimension(1194, 150));
        lexUnitPanel.setSize(new Dimension(0, 150));

        lexUnitScrollPane.setName("lexUnitScrollPane"); // NOI18N

        // lexUnitTable receives the model built in the constructor; the AUTO_RESIZE_OFF set next
        // is changed again after this method returns.
        lexUnitTable.setModel(lexUnitTableModel);
        lexUnitTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        lexUnitTable.setMinimumSize(new Dimension(0, 75));
        lexUnitTable.setName("lexUnitTable"); // NOI18N
        lexUnitScrollPane.setViewportView(lexUnitTable);

        useAsToLexUnitButton.setAction(actionMap.get("useAsToLexUnit")); // NOI18N
        useAsToLexUnitButton.setLabel(resourceMap.getString("useAsToLexUnitButton.label")); // NOI18N
        useAsToLexUnitButton.setName("useAsToLexUnitButton"); // NOI18N

        useAsFromLexUnitButton.setAction(actionMap.get("useAsFromLexUnit")); // NOI18N
        useAsFromLexUnitButton.setLabel(resourceMap.getString("useAsFromLexUnitButton.label")); // NOI18N
        useAsFromLexUnitButton.setName("useAsFromLexUnitButton"); // NOI18N

        deleteLexUnitButton.setAction(actionMap.get("deleteLexUnit")); // NOI18N
        deleteLexUnitButton.setText(resourceMap.getString("deleteLexUnitButton.text")); // NOI18N
        deleteLexUnitButton.setToolTipText(resourceMap.getString("deleteLexUnitButton.toolTipText")); // NOI18N
        deleteLexUnitButton.setName("deleteLexUnitButton"); // NOI18N

        lexUnitEditableCheckBox.setText(resourceMap.getString("lexUnitEditableCheckBox.text")); // NOI18N
        lexUnitEditableCheckBox.setName("lexUnitEditableCheckBox"); // NOI18N

        // This button runs the changeSynset action.
        addNewSynset.setAction(actionMap.get("changeSynset")); // NOI18N
        addNewSynset.setText(resourceMap.getString("addNewSynset.text")); // NOI18N
        addNewSynset.setName("addNewSynset"); // NOI18N

        GroupLayout lexUnitPanelLayout = new GroupLayout(lexUnitPanel);
        lexUnitPanel.setLayout(lexUnitPanelLayout);
        lexUnitPanelLayout.setHorizontalGroup(
            lexUnitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(lexUnitPanelLayout.createSequentialGroup()
                .addGroup(lexUnitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(lexUnitPanelLayout.createSequentialGroup()
                        .addComponent(lexUnitEditableCheckBox)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteLexUnitButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(useAsFromLexUnitButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(useAsToLexUnitButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(addNewSynset))
                    .addGroup(GroupLayout.Alignment.TRAILING, lexUnitPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(lexUnitScrollPane, GroupLayout.DEFAULT_SIZE, 1093, Short.MAX_VALUE)))
                .addContainerGap())
        );
        lexUnitPanelLayout.setVerticalGroup(
            lexUnitPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, lexUnitPanelLayout.createSequentialGroup()
                .addComponent(lexUnitScrollPane, GroupLayout.DEFAULT_SIZE, 27, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(lexUnitPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lexUnitEditableCheckBox)
                    .addComponent(deleteLexUnitButton)
                    .addComponent(useAsFromLexUnitButton)
                    .addComponent(useAsToLexUnitButton)
                    .addComponent(addNewSynset)))
        );

        deleteLexUnitButton.getAccessibleContext().setAccessibleDescription(resourceMap.getString("jButton5.AccessibleContext.accessibleDescription")); // NOI18N

        SynsetsLexUnitsSplitPane.setBottomComponent(lexUnitPanel);

        synsetPanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString("synsetPanel.border.title"))); // NOI18N
        synsetPanel.setMinimumSize(new Dimension(0, 150));
        synsetPanel.setName("synsetPanel"); // NOI18N
        synsetPanel.setPreferredSize(new Dimension(1194, 150));

        synsetScrollPane.setName("synsetScrollPane"); // NOI18N

        synsetTable.setModel(synsetTableModel);
        synsetTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        synsetTable.setMinimumSize(new Dimension(0, 75));
        synsetTable.setName("synsetTable"); // NOI18N
        // Single selection keeps exactly one synset as the source for the lex unit and relation
        // tables and for the synset actions.
        synsetTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        synsetTable.getTableHeader().setReorderingAllowed(false);
        synsetScrollPane.setViewportView(synsetTable);

        useAsToSynsetButton.setAction(actionMap.get("useAsToSysnet")); // NOI18N
        useAsToSynsetButton.setToolTipText(resourceMap.getString("useAsToSynsetButton.toolTipText")); // NOI18N
        useAsToSynsetButton.setLabel(resourceMap.getString("useAsToSynsetButton.label")); // NOI18N
        useAsToSynsetButton.setName("useAsToSynsetButton"); // NOI18N

        useAsFromSynsetButton.setAction(actionMap.get("useAsFromSysnet")); // NOI18N
        useAsFromSynsetButton.setLabel(resourceMap.getString("useAsFromSynsetButton.label")); // NOI18N
        useAsFromSynsetButton.setName("useAsFromSynsetButton"); // NOI18N

        addLexUnitButton.setAction(actionMap.get("addLexUnitToSynset")); // NOI18N
        addLexUnitButton.setText(resourceMap.getString("addLexUnitButton.text")); // NOI18N
        addLexUnitButton.setToolTipText(resourceMap.getString("addLexUnitButton.toolTipText")); // NOI18N
        addLexUnitButton.setName("addLexUnitButton"); // NOI18N

        deleteSynsetButton.setAction(actionMap.get("deleteSynset")); // NOI18N
        deleteSynsetButton.setText(resourceMap.getString("deleteSynsetButton.text")); // NOI18N
        deleteSynsetButton.setToolTipText(resourceMap.getString("deleteSynsetButton.toolTipText")); // NOI18N
        deleteSynsetButton.setName("deleteSynsetButton"); // NOI18N

        addHyponymButton.setAction(actionMap.get("addHyponym")); // NOI18N
        addHyponymButton.setText(resourceMap.getString("addHyponymButton.text")); // NOI18N
        addHyponymButton.setToolTipText(resourceMap.getString("addHyponymButton.toolTipText")); // NOI18N
        addHyponymButton.setName("addHyponymButton"); // NOI18N

        synsetEditableCheckBox.setText(resourceMap.getString("synsetEditableCheckBox.text")); // NOI18N
        synsetEditableCheckBox.setName("synsetEditableCheckBox"); // NOI18N

        GroupLayout synsetPanelLayout = new GroupLayout(synsetPanel);
        synsetPanel.setLayout(synsetPanelLayout);
        synsetPanelLayout.setHorizontalGroup(
            synsetPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(synsetPanelLayout.createSequentialGroup()
                .addComponent(synsetEditableCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(addHyponymButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteSynsetButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(addLexUnitButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(useAsFromSynsetButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(useAsToSynsetButton)
                .addGap(45, 45, 45))
            .addGroup(GroupLayout.Alignment.TRAILING, synsetPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(synsetScrollPane, GroupLayout.DEFAULT_SIZE, 1093, Short.MAX_VALUE)
                .addContainerGap())
        );
        synsetPanelLayout.setVerticalGroup(
            synsetPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, synsetPanelLayout.createSequentialGroup()
                .addComponent(synsetScrollPane, GroupLayout.DEFAULT_SIZE, 86, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(synsetPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(useAsToSynsetButton)
                    .addComponent(useAsFromSynsetButton)
                    .addComponent(addLexUnitButton)
                    .addComponent(deleteSynsetButton)
                    .addComponent(addHyponymButton)
                    .addComponent(synsetEditableCheckBox)))
        );

        useAsToSynsetButton.getAccessibleContext().setAccessibleDescription(resourceMap.getString("useAsToSynsetButton.AccessibleContext.accessibleDescription")); // NOI18N
        addLexUnitButton.getAccessibleContext().setAccessibleDescription(resourceMap.getString("jButton1.AccessibleContext.accessibleDescription")); // NOI18N
        deleteSynsetButton.getAccessibleContext().setAccessibleDescription(resourceMap.getString("jButton2.AccessibleContext.accessibleDescription")); // NOI18N
        addHyponymButton.getAccessibleContext().setAccessibleDescription(resourceMap.getString("jButton3.AccessibleContext.accessibleDescription")); // NOI18N

        // In a vertical split the left component is the top one, so the synset panel sits above
        // the lex unit panel.
        SynsetsLexUnitsSplitPane.setLeftComponent(synsetPanel);

        // The synset and lex unit split goes on top of the outer vertical split, with the tabbed
        // pane below it.
        conRelSplitPane.setLeftComponent(SynsetsLexUnitsSplitPane);

        conRelsAndGraphTabbedPane.setMinimumSize(new Dimension(500, 200));
        conRelsAndGraphTabbedPane.setName("conRelsAndGraphTabbedPane"); // NOI18N
        conRelsAndGraphTabbedPane.setPreferredSize(new Dimension(1198, 400));

        conRelPanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString("conRelPanel.border.title"))); // NOI18N
        conRelPanel.setName("conRelPanel"); // NOI18N
        conRelPanel.setPreferredSize(new Dimension(0, 0));

        conRelScrollPane.setName("conRelScrollPane"); // NOI18N

        // The relation table gets its row sorter later in the constructor, which is why lookups on
        // it convert view rows to model rows.
        conRelTable.setModel(conRelTableModel);
        conRelTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        conRelTable.setMaximumSize(new Dimension(100000, 100000));
        conRelTable.setName("conRelTable"); // NOI18N
        conRelScrollPane.setViewportView(conRelTable);

        followConRelButton.setAction(actionMap.get("followConRel")); // NOI18N
        followConRelButton.setText(resourceMap.getString("followConRelButton.text")); // NOI18N
        followConRelButton.setToolTipText(resourceMap.getString("followConRelButton.toolTipText")); // NOI18N
        followConRelButton.setName("followConRelButton"); // NOI18N

        deleteConRelButton.setAction(actionMap.get("deleteConRel")); // NOI18N
        deleteConRelButton.setText(resourceMap.getString("deleteConRelButton.text")); // NOI18N
        deleteConRelButton.setToolTipText(resourceMap.getString("deleteConRelButton.toolTipText")); // NOI18N
        deleteConRelButton.setName("deleteConRelButton"); // NOI18N

        conRelEditorPanel.setMinimumSize(new Dimension(485, 125));
        conRelEditorPanel.setName("conRelEditorPanel"); // NOI18N

        useAsToSynsetButton1.setAction(actionMap.get("useAsToSysnetInConRelList")); // NOI18N
        useAsToSynsetButton1.setLabel(resourceMap.getString("useAsToSynsetButton1.label")); // NOI18N
        useAsToSynsetButton1.setName("useAsToSynsetButton1"); // NOI18N

        useAsFromSynsetButton1.setAction(actionMap.get("useAsFromSysnetInConRelList")); // NOI18N
        useAsFromSynsetButton1.setText(resourceMap.getString("useAsFromSynsetButton1.text")); // NOI18N
        useAsFromSynsetButton1.setName("useAsFromSynsetButton1"); // NOI18N

        synsetsAndLexUnitsPanel.setName("synsetsAndLexUnitsPanel"); // NOI18N

        GroupLayout synsetsAndLexUnitsPanelLayout = new GroupLayout(synsetsAndLexUnitsPanel);
        synsetsAndLexUnitsPanel.setLayout(synsetsAndLexUnitsPanelLayout);
        synsetsAndLexUnitsPanelLayout.setHorizontalGroup(
            synsetsAndLexUnitsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        synsetsAndLexUnitsPanelLayout.setVerticalGroup(
            synsetsAndLexUnitsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 519, Short.MAX_VALUE)
        );

        GroupLayout conRelPanelLayout = new GroupLayout(conRelPanel);
        conRelPanel.setLayout(conRelPanelLayout);
        conRelPanelLayout.setHorizontalGroup(
            conRelPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(conRelPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(conRelPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(conRelPanelLayout.createSequentialGroup()
                        .addComponent(conRelScrollPane, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(38, 38, 38)
                        .addComponent(conRelEditorPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(conRelPanelLayout.createSequentialGroup()
                        .addComponent(deleteConRelButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(useAsFromSynsetButton1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(useAsToSynsetButton1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(followConRelButton)))
                .addGap(140, 140, 140)
                .addComponent(synsetsAndLexUnitsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(155, 155, 155))
        );
        conRelPanelLayout.setVerticalGroup(
            conRelPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(conRelPanelLayout.createSequentialGroup()
                .addGroup(conRelPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(conRelPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(synsetsAndLexUnitsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGroup(conRelPanelLayout.createSequentialGroup()
                        .addGap(7, 7, 7)
                        .addGroup(conRelPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(conRelEditorPanel, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE)
                            .addGroup(conRelPanelLayout.createSequentialGroup()
                                .addComponent(conRelScrollPane, GroupLayout.PREFERRED_SIZE, 206, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addGroup(conRelPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(deleteConRelButton)
                                    .addComponent(useAsFromSynsetButton1)
                                    .addComponent(useAsToSynsetButton1)
                                    .addComponent(followConRelButton))))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Tabs are added in order, giving the indices: relations 0, graph 1, lex relations 2,
        // examples and frames 3, iliRecordsPanel 4, wiktionaryPanel 5, compoundsPanel 6. The index
        // 3 checks in the constructor and in find depend on this order.
        conRelsAndGraphTabbedPane.addTab(resourceMap.getString("conRelPanel.TabConstraints.tabTitle"), conRelPanel); // NOI18N

        conRelPanel.getAccessibleContext().setAccessibleName(resourceMap.getString("conRelPanel.AccessibleContext.accessibleName")); // NOI18N

        conRelGraphPanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString("conRelGraphPanel.border.title"))); // NOI18N
        conRelGraphPanel.setDoubleBuffered(false);
        conRelGraphPanel.setName("conRelGraphPanel"); // NOI18N

        hyperonymDepthComboBox.setToolTipText(resourceMap.getString("hyperonymDepthComboBox.toolTipText")); // NOI18N
        hyperonymDepthComboBox.setName("hyperonymDepthComboBox"); // NOI18N

        hyperonymDepthLabel.setText(resourceMap.getString("hyperonymDepthLabel.text")); // NOI18N
        hyperonymDepthLabel.setName("hyperonymDepthLabel"); // NOI18N

        // Back and forward run the back and forward actions, which move the navigation pointer by
        // one.
        backButton.setAction(actionMap.get("back")); // NOI18N
        backButton.setText(resourceMap.getString("backButton.text")); // NOI18N
        backButton.setToolTipText(resourceMap.getString("backButton.toolTipText")); // NOI18N
        backButton.setName("backButton"); // NOI18N

        forwardButton.setAction(actionMap.get("forward")); // NOI18N
        forwardButton.setText(resourceMap.getString("forwardButton.text")); // NOI18N
        forwardButton.setToolTipText(resourceMap.getString("forwardButton.toolTipText")); // NOI18N
        forwardButton.setName("forwardButton"); // NOI18N

        conRelGraphScrollPane.setName("conRelGraphScrollPane"); // NOI18N

        // The graph button runs refreshGraph, which starts a new navigation history at the
        // selected synset.
        refreshGraphButton.setAction(actionMap.get("refreshGraph")); // NOI18N
        refreshGraphButton.setText(resourceMap.getString("refreshGraphButton.text")); // NOI18N
        refreshGraphButton.setToolTipText(resourceMap.getString("refreshGraphButton.toolTipText")); // NOI18N
        refreshGraphButton.setName("refreshGraphButton"); // NOI18N

        GroupLayout conRelGraphPanelLayout = new GroupLayout(conRelGraphPanel);
        conRelGraphPanel.setLayout(conRelGraphPanelLayout);
        conRelGraphPanelLayout.setHorizontalGroup(
            conRelGraphPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(conRelGraphPanelLayout.createSequentialGroup()
                .addComponent(refreshGraphButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(backButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(forwardButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(hyperonymDepthLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(hyperonymDepthComboBox, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(560, Short.MAX_VALUE))
            .addGroup(conRelGraphPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(conRelGraphScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 1116, Short.MAX_VALUE))
        );
        conRelGraphPanelLayout.setVerticalGroup(
            conRelGraphPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(conRelGraphPanelLayout.createSequentialGroup()
                .addGroup(conRelGraphPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(backButton)
                    .addComponent(refreshGraphButton)
                    .addComponent(forwardButton)
                    .addComponent(hyperonymDepthLabel)
                    .addComponent(hyperonymDepthComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(345, Short.MAX_VALUE))
            .addGroup(conRelGraphPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(conRelGraphPanelLayout.createSequentialGroup()
                    .addGap(32, 32, 32)
                    .addComponent(conRelGraphScrollPane, GroupLayout.DEFAULT_SIZE, 342, Short.MAX_VALUE)))
        );

        // The graph tab is the second one added, index 1.
        conRelsAndGraphTabbedPane.addTab(resourceMap.getString("conRelGraphPanel.TabConstraints.tabTitle"), conRelGraphPanel); // NOI18N

        lexRelPanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString("lexRelPanel.border.title"))); // NOI18N
        lexRelPanel.setName("lexRelPanel"); // NOI18N

        lexRelScrollPane.setName("lexRelScrollPane"); // NOI18N

        // lexRelTable has no row sorter, so its view and model rows match.
        lexRelTable.setModel(lexRelTableModel);
        lexRelTable.setName("lexRelTable"); // NOI18N
        lexRelScrollPane.setViewportView(lexRelTable);

        followLexRelButton.setAction(actionMap.get("followLexRel")); // NOI18N
        followLexRelButton.setText(resourceMap.getString("followLexRelButton.text")); // NOI18N
        followLexRelButton.setToolTipText(resourceMap.getString("followLexRelButton.toolTipText")); // NOI18N
        followLexRelButton.setName("followLexRelButton"); // NOI18N

        deleteLexRelButton.setAction(actionMap.get("deleteLexRel")); // NOI18N
        deleteLexRelButton.setText(resourceMap.getString("deleteLexRelButton.text")); // NOI18N
        deleteLexRelButton.setToolTipText(resourceMap.getString("deleteLexRelButton.toolTipText")); // NOI18N
        deleteLexRelButton.setName("deleteLexRelButton"); // NOI18N

        lexRelEditorPanel.setName("lexRelEditorPanel"); // NOI18N

        GroupLayout lexRelPanelLayout = new GroupLayout(lexRelPanel);
        lexRelPanel.setLayout(lexRelPanelLayout);
        lexRelPanelLayout.setHorizontalGroup(
            lexRelPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(lexRelPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(lexRelPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(lexRelPanelLayout.createSequentialGroup()
                        .addComponent(deleteLexRelButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 181, Short.MAX_VALUE)
                        .addComponent(followLexRelButton))
                    .addComponent(lexRelScrollPane, GroupLayout.DEFAULT_SIZE, 395, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lexRelEditorPanel, GroupLayout.DEFAULT_SIZE, 671, Short.MAX_VALUE)
                .addContainerGap())
        );
        lexRelPanelLayout.setVerticalGroup(
            lexRelPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, lexRelPanelLayout.createSequentialGroup()
                .addGroup(lexRelPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(lexRelScrollPane, GroupLayout.DEFAULT_SIZE, 338, Short.MAX_VALUE)
                    .addComponent(lexRelEditorPanel, GroupLayout.DEFAULT_SIZE, 338, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(lexRelPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(deleteLexRelButton)
                    .addComponent(followLexRelButton)))
        );

        // The lex relation tab is the third one added, index 2.
        conRelsAndGraphTabbedPane.addTab(resourceMap.getString("lexRelPanel.TabConstraints.tabTitle"), lexRelPanel); // NOI18N

        examplesAndFramesPanel.setName("examplesAndFramesPanel"); // NOI18N

        examplesAndFramesSplitPane.setDividerLocation(140);
        examplesAndFramesSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        examplesAndFramesSplitPane.setName("examplesAndFramesSplitPane"); // NOI18N

        examplesPanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString("examplesPanel.border.title"))); // NOI18N
        examplesPanel.setName("examplesPanel"); // NOI18N

        examplesScrollPane.setName("examplesScrollPane"); // NOI18N

        // The example table uses single selection, so editExample and deleteExample act on one
        // row.
        exampleTable.setModel(exampleTableModel);
        exampleTable.setToolTipText(resourceMap.getString("exampleTable.toolTipText")); // NOI18N
        exampleTable.setName("exampleTable"); // NOI18N
        exampleTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        examplesScrollPane.setViewportView(exampleTable);

        editExampleButton.setAction(actionMap.get("editExample")); // NOI18N
        editExampleButton.setText(resourceMap.getString("editExampleButton.text")); // NOI18N
        editExampleButton.setToolTipText(resourceMap.getString("editExampleButton.toolTipText")); // NOI18N
        editExampleButton.setName("editExampleButton"); // NOI18N

        newExampleButton.setAction(actionMap.get("addExample")); // NOI18N
        newExampleButton.setText(resourceMap.getString("newExampleButton.text")); // NOI18N
        newExampleButton.setToolTipText(resourceMap.getString("newExampleButton.toolTipText")); // NOI18N
        newExampleButton.setName("newExampleButton"); // NOI18N

        deleteExampleButton.setAction(actionMap.get("deleteExample")); // NOI18N
        deleteExampleButton.setText(resourceMap.getString("deleteExampleButton.text")); // NOI18N
        deleteExampleButton.setToolTipText(resourceMap.getString("deleteExampleButton.toolTipText")); // NOI18N
        deleteExampleButton.setName("deleteExampleButton"); // NOI18N

        GroupLayout examplesPanelLayout = new GroupLayout(examplesPanel);
        examplesPanel.setLayout(examplesPanelLayout);
        examplesPanelLayout.setHorizontalGroup(
            examplesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(examplesPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(examplesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(examplesScrollPane, GroupLayout.DEFAULT_SIZE, 1052, Short.MAX_VALUE)
                    .addGroup(examplesPanelLayout.createSequentialGroup()
                        .addComponent(newExampleButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteExampleButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(editExampleButton)))
                .addContainerGap())
        );
        examplesPanelLayout.setVerticalGroup(
            examplesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, examplesPanelLayout.createSequentialGroup()
                .addComponent(examplesScrollPane, GroupLayout.DEFAULT_SIZE, 74, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(examplesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(newExampleButton)
                    .addComponent(deleteExampleButton)
                    .addComponent(editExampleButton)))
        );

        examplesAndFramesSplitPane.setLeftComponent(examplesPanel);

        framesPanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString("framesPanel.border.title"))); // NOI18N
        framesPanel.setName("framesPanel"); // NOI18N

        framesScrollPane.setName("framesScrollPane"); // NOI18N

        // The frame table also uses single selection, for editFrame and deleteFrame.
        frameTable.setModel(frameTableModel);
        frameTable.setToolTipText(resourceMap.getString("frameTable.toolTipText")); // NOI18N
        frameTable.setName("frameTable"); // NOI18N
        frameTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        framesScrollPane.setViewportView(frameTable);

        editFrameButton.setAction(actionMap.get("editFrame")); // NOI18N
        editFrameButton.setText(resourceMap.getString("editFrameButton.text")); // NOI18N
        editFrameButton.setToolTipText(resourceMap.getString("editFrameButton.toolTipText")); // NOI18N
        editFrameButton.setName("editFrameButton"); // NOI18N

        newFrameButton.setAction(actionMap.get("addFrame")); // NOI18N
        newFrameButton.setText(resourceMap.getString("newFrameButton.text")); // NOI18N
        newFrameButton.setToolTipText(resourceMap.getString("newFrameButton.toolTipText")); // NOI18N
        newFrameButton.setName("newFrameButton"); // NOI18N

        deleteFrameButton.setAction(actionMap.get("deleteFrame")); // NOI18N
        deleteFrameButton.setText(resourceMap.getString("deleteFrameButton.text")); // NOI18N
        deleteFrameButton.setToolTipText(resourceMap.getString("deleteFrameButton.toolTipText")); // NOI18N
        deleteFrameButton.setName("deleteFrameButton"); // NOI18N

        GroupLayout framesPanelLayout = new GroupLayout(framesPanel);
        framesPanel.setLayout(framesPanelLayout);
        framesPanelLayout.setHorizontalGroup(
            framesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(framesPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(framesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(framesScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 1052, Short.MAX_VALUE)
                    .addGroup(framesPanelLayout.createSequentialGroup()
                        .addComponent(newFrameButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteFrameButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(editFrameButton)))
                .addContainerGap())
        );
        framesPanelLayout.setVerticalGroup(
            framesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, framesPanelLayout.createSequentialGroup()
                .addComponent(framesScrollPane, GroupLayout.DEFAULT_SIZE, 187, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(framesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(newFrameButton)
                    .addComponent(deleteFrameButton)
                    .addComponent(editFrameButton)))
        );

        examplesAndFramesSplitPane.setBottomComponent(framesPanel);

        GroupLayout examplesAndFramesPanelLayout = new GroupLayout(examplesAndFramesPanel);
        examplesAndFramesPanel.setLayout(examplesAndFramesPanelLayout);
        examplesAndFramesPanelLayout.setHorizontalGroup(
            examplesAndFramesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1128, Short.MAX_VALUE)
            .addGroup(examplesAndFramesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(examplesAndFramesPanelLayout.createSequentialGroup()
                    .addComponent(examplesAndFramesSplitPane, GroupLayout.DEFAULT_SIZE, 1108, Short.MAX_VALUE)
                    .addContainerGap()))
        );
        examplesAndFramesPanelLayout.setVerticalGroup(
            examplesAndFramesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 402, Short.MAX_VALUE)
            .addGroup(examplesAndFramesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(examplesAndFramesSplitPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 402, Short.MAX_VALUE))
        );

        // The examples and frames tab is added fourth, index 3, the tab that triggers the
        // do-not-modify check.
        conRelsAndGraphTabbedPane.addTab(resourceMap.getString("examplesAndFramesPanel.TabConstraints.tabTitle"), examplesAndFramesPanel); // NOI18N

        iliRecordsPanel.setName("iliRecordsPanel"); // NOI18N
        conRelsAndGraphTabbedPane.addTab(resourceMap.getString("iliRecordsPanel.TabConstraints.tabTitle"), iliRecordsPanel); // NOI18N

        wiktionaryPanel.setName("wiktionaryPanel"); // NOI18N
        conRelsAndGraphTabbedPane.addTab(resourceMap.getString("wiktionaryPanel.TabConstraints.tabTitle"), wiktionaryPanel); // NOI18N

        compoundsPanel.setName("compoundsPanel"); // NOI18N
        conRelsAndGraphTabbedPane.addTab(resourceMap.getString("compoundsPanel.TabConstraints.tabTitle"), compoundsPanel); // NOI18N

        // The tabbed pane fills the lower half of the outer vertical split.
        conRelSplitPane.setRightComponent(conRelsAndGraphTabbedPane);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(searchPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(searchHistoryPanel, GroupLayout.DEFAULT_SIZE, 698, Short.MAX_VALUE))
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGap(6, 6, 6)
                .addComponent(conRelSplitPane, GroupLayout.DEFAULT_SIZE, 1153, Short.MAX_VALUE)
                .addGap(6, 6, 6))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(searchHistoryPanel, 0, 57, Short.MAX_VALUE)
                    .addComponent(searchPanel, GroupLayout.DEFAULT_SIZE, 57, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(conRelSplitPane, GroupLayout.DEFAULT_SIZE, 659, Short.MAX_VALUE)
                .addContainerGap())
        );

        menuBar.setName("menuBar"); // NOI18N

        fileMenu.setText(resourceMap.getString("fileMenu.text")); // NOI18N
        fileMenu.setName("fileMenu"); // NOI18N

        aboutMenuItem.setAction(actionMap.get("showAboutBox")); // NOI18N
        aboutMenuItem.setText(resourceMap.getString("aboutMenuItem.text")); // NOI18N
        aboutMenuItem.setName("aboutMenuItem"); // NOI18N
        fileMenu.add(aboutMenuItem);

        databaseMenuItem.setAction(actionMap.get("showDatabaseInformation")); // NOI18N
        databaseMenuItem.setText(resourceMap.getString("databaseMenuItem.text")); // NOI18N
        databaseMenuItem.setName("databaseMenuItem"); // NOI18N
        fileMenu.add(databaseMenuItem);

        historyMenuItem.setAction(actionMap.get("showHistory")); // NOI18N
        historyMenuItem.setText(resourceMap.getString("historyMenuItem.text")); // NOI18N
        historyMenuItem.setName("historyMenuItem"); // NOI18N
        fileMenu.add(historyMenuItem);

        exitMenuItem.setAction(actionMap.get("quit")); // NOI18N
        exitMenuItem.setText(resourceMap.getString("exitMenuItem.text")); // NOI18N
        exitMenuItem.setName("exitMenuItem"); // NOI18N
        fileMenu.add(exitMenuItem);

        menuBar.add(fileMenu);

        infoMenu.setAction(actionMap.get("exportWiktionaryParaphrasesToXml")); // NOI18N
        infoMenu.setText(resourceMap.getString("infoMenu.text")); // NOI18N
        infoMenu.setName("infoMenu"); // NOI18N

        listLexUnitsMenuItem.setAction(actionMap.get("showAllLexUnits")); // NOI18N
        listLexUnitsMenuItem.setText(resourceMap.getString("listLexUnitsMenuItem.text")); // NOI18N
        listLexUnitsMenuItem.setName("listLexUnitsMenuItem"); // NOI18N
        infoMenu.add(listLexUnitsMenuItem);

        listSynsetsMenuItem.setAction(actionMap.get("showAllSynsets")); // NOI18N
        listSynsetsMenuItem.setText(resourceMap.getString("listSynsetsMenuItem.text")); // NOI18N
        listSynsetsMenuItem.setName("listSynsetsMenuItem"); // NOI18N
        infoMenu.add(listSynsetsMenuItem);

        extractVerbsMenuItem.setAction(actionMap.get("extractVerbs")); // NOI18N
        extractVerbsMenuItem.setText(resourceMap.getString("extractVerbsMenuItem.text")); // NOI18N
        extractVerbsMenuItem.setName("extractVerbsMenuItem"); // NOI18N
        infoMenu.add(extractVerbsMenuItem);

        extractValencyListMenuItem.setAction(actionMap.get("extractVerbValencyList")); // NOI18N
        extractValencyListMenuItem.setText(resourceMap.getString("extractValencyListMenuItem.text")); // NOI18N
        extractValencyListMenuItem.setName("extractValencyListMenuItem"); // NOI18N
        infoMenu.add(extractValencyListMenuItem);

        extractSynonymyListMenuItem.setAction(actionMap.get("extractSynonymyList")); // NOI18N
        extractSynonymyListMenuItem.setText(resourceMap.getString("extractSynonymyListMenuItem.text")); // NOI18N
        extractSynonymyListMenuItem.setName("extractSynonymyListMenuItem"); // NOI18N
        infoMenu.add(extractSynonymyListMenuItem);

        jSeparator1.setName("jSeparator1"); // NOI18N
        infoMenu.add(jSeparator1);

        coverageMenuItem.setAction(actionMap.get("checkCoverage")); // NOI18N
        coverageMenuItem.setText(resourceMap.getString("coverageMenuItem.text")); // NOI18N
        coverageMenuItem.setName("coverageMenuItem"); // NOI18N
        infoMenu.add(coverageMenuItem);

        statisticsMenuItem1.setAction(actionMap.get("showStatistics")); // NOI18N
        statisticsMenuItem1.setText(resourceMap.getString("statisticsMenuItem1.text")); // NOI18N
        statisticsMenuItem1.setName("statisticsMenuItem1"); // NOI18N
        infoMenu.add(statisticsMenuItem1);

        menuBar.add(infoMenu);

        statusPanel.setName("statusPanel"); // NOI18N
        statusPanel.setPreferredSize(new Dimension(546, 20));

        statusMessageLabel.setName("statusMessageLabel"); // NOI18N

        statusAnimationLabel.setHorizontalAlignment(SwingConstants.LEFT);
        statusAnimationLabel.setName("statusAnimationLabel"); // NOI18N

        progressBar.setName("progressBar"); // NOI18N

        GroupLayout statusPanelLayout = new GroupLayout(statusPanel);
        statusPanel.setLayout(statusPanelLayout);
        statusPanelLayout.setHorizontalGroup(
            statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, statusPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(statusMessageLabel, GroupLayout.DEFAULT_SIZE, 936, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(statusAnimationLabel, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        statusPanelLayout.setVerticalGroup(
            statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(progressBar, GroupLayout.DEFAULT_SIZE, 20, Short.MAX_VALUE)
            .addComponent(statusAnimationLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 20, Short.MAX_VALUE)
            .addComponent(statusMessageLabel, GroupLayout.DEFAULT_SIZE, 20, Short.MAX_VALUE)
        );

        // FrameView places the main panel, menu bar and status bar in its frame; no tool bar is
        // used.
        setComponent(mainPanel);
        setMenuBar(menuBar);
        setStatusBar(statusPanel);
        setToolBar(null);
    }

    // Variables declaration
    private JSplitPane SynsetsLexUnitsSplitPane;
    private JButton addHyponymButton;
    private JButton addLexUnitButton;
    private JButton addNewSynset;
    private JButton backButton;
    private CompoundsPanel compoundsPanel;
    private ConRelEditorPanel conRelEditorPanel;
    private JPanel conRelGraphPanel;
    private JScrollPane conRelGraphScrollPane;
    private JPanel conRelPanel;
    private JScrollPane conRelScrollPane;
    private JSplitPane conRelSplitPane;
    private JTable conRelTable;
    private JTabbedPane conRelsAndGraphTabbedPane;
    private JLabel containingLabel;
    private JMenuItem coverageMenuItem;
    private JMenuItem databaseMenuItem;
    private JButton deleteConRelButton;
    private JButton deleteExampleButton;
    private JButton deleteFrameButton;
    private JButton deleteLexRelButton;
    private JButton deleteLexUnitButton;
    private JButton deleteSynsetButton;
    private JButton editExampleButton;
    private JButton editFrameButton;
    private JTable exampleTable;
    private JPanel examplesAndFramesPanel;
    private JSplitPane examplesAndFramesSplitPane;
    private JPanel examplesPanel;
    private JScrollPane examplesScrollPane;
    private JMenuItem extractSynonymyListMenuItem;
    private JMenuItem extractValencyListMenuItem;
    private JMenuItem extractVerbsMenuItem;
    private JButton findButton;
    private JButton followConRelButton;
    private JButton followLexRelButton;
    private JButton forwardButton;
    private JTable frameTable;
    private JPanel framesPanel;
    private JScrollPane framesScrollPane;
    /**
     * historyButton1 holds the most recent search, historyButton2 the one before, and
     * historyButton3 the oldest shown.
     */
    private JButton historyButton1;
    private JButton historyButton2;
    private JButton historyButton3;
    private JMenuItem historyMenuItem;
    /**
     * Its items are decimal strings made by setPossibleHyperonymDepth and parsed with
     * Integer.valueOf when the graph is drawn.
     */
    private JComboBox hyperonymDepthComboBox;
    private JLabel hyperonymDepthLabel;
    private JCheckBox ignoreCaseCheckBox;
    private IliRecordsPanel iliRecordsPanel;
    private JSeparator jSeparator1;
    private LexRelEditorPanel lexRelEditorPanel;
    private JPanel lexRelPanel;
    private JScrollPane lexRelScrollPane;
    private JTable lexRelTable;
    private JCheckBox lexUnitEditableCheckBox;
    private JPanel lexUnitPanel;
    private JScrollPane lexUnitScrollPane;
    private JTable lexUnitTable;
    private JMenuItem listLexUnitsMenuItem;
    private JMenuItem listSynsetsMenuItem;
    private JPanel mainPanel;
    private JMenuBar menuBar;
    private JButton newExampleButton;
    private JButton newFrameButton;
    private JProgressBar progressBar;
    private JButton refreshGraphButton;
    private JPanel searchHistoryPanel;
    private JPanel searchPanel;
    /**
     * Its text is read by find, trimmed, and by refreshHistory and refreshSynsetTable, untrimmed.
     */
    private JTextField searchTextField;
    private JMenuItem statisticsMenuItem1;
    private JLabel statusAnimationLabel;
    private JLabel statusMessageLabel;
    private JPanel statusPanel;
    private JCheckBox synsetEditableCheckBox;
    private JPanel synsetPanel;
    private JScrollPane synsetScrollPane;
    private JTable synsetTable;
    private JPanel synsetsAndLexUnitsPanel;
    private JButton useAsFromLexUnitButton;
    private JButton useAsFromSynsetButton;
    private JButton useAsFromSynsetButton1;
    private JButton useAsToLexUnitButton;
    private JButton useAsToSynsetButton;
    private JButton useAsToSynsetButton1;
    private WiktionaryPanel wiktionaryPanel;
    // End of variables declaration
}
