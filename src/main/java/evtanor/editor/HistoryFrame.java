/*
 * Shows logged modifications in a sortable table and lets the user narrow them by modifier, by
 * week and by object type. The constructor builds a list of adjacent seven-day ranges from a fixed
 * start up to the current one. It then takes the start of the last-four-weeks range from that list
 * and finally selects the newest week, which loads its logs. Choosing a week asks Log for matching
 * entries and puts them into the shared HistoryTableModel. Every check box and the modifier box
 * rebuild one RowFilter on the TableRowSorter, and that filter reads the current control state for
 * each row.
 */
package evtanor.editor;

import evtanor.logging.Log;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.RowFilter;
import javax.swing.table.TableRowSorter;

/**
 * The frame displays the logged modifications in a table that can be filtered
 * by modifier, week and type of the modified object.
 */
public class HistoryFrame extends javax.swing.JFrame {

    /**
     * Holds "all" followed by the modifier names from Log; index 0 means no modifier filter is
     * applied.
     */
    private ComboBoxListModel modifiersListModel;
    /**
     * Holds "Last 4 weeks" at index 0 and then one "dd.MM.yy-dd.MM.yy" entry per week, oldest
     * first; the week listener parses these strings back into dates, so the format written here
     * and the parsing there must stay in step.
     */
    private ComboBoxListModel weeksListModel;
    /**
     * Backs the table and is shared with tableRowSorter; it is created at field initialization so
     * initComponents can attach it to the table.
     */
    private HistoryTableModel historyTableModel = new HistoryTableModel();
    /**
     * Sorts and filters the table view; configureRowFilter replaces its filter whenever a control
     * changes.
     */
    private TableRowSorter tableRowSorter = new TableRowSorter<HistoryTableModel>(historyTableModel);
    /**
     * Start of the fourth week entry from the end of the list, used as the lower bound when index
     * 0 of the week box is chosen.
     */
    private Date monday4WeeksAgo;
    private javax.swing.JCheckBox compoundsCheckBox;
    private javax.swing.JCheckBox conRelsCheckBox;
    private javax.swing.JCheckBox examplesCheckBox;
    private javax.swing.JCheckBox framesCheckBox;
    private javax.swing.JScrollPane historyScrollPane;
    private javax.swing.JTable historyTable;
    private javax.swing.JCheckBox iliRecordsCheckBox;
    private javax.swing.JCheckBox lexRelsCheckBox;
    private javax.swing.JCheckBox lexUnitsCheckBox;
    private javax.swing.JLabel modifierLabel;
    private javax.swing.JComboBox modifiersComboBox;
    private javax.swing.JLabel specifyLabel;
    private javax.swing.JCheckBox synsetCheckBox;
    private javax.swing.JLabel weekLabel;
    private javax.swing.JComboBox weeksComboBox;
    private javax.swing.JCheckBox wikiParaphrasesCheckBox;

    /** Creates new form HistoryFrame */
    public HistoryFrame() {
        // Must run first, because every later step uses the components it creates.
        initComponents();
        // Attaching the sorter gives sortable columns and is where configureRowFilter installs its
        // filter.
        historyTable.setRowSorter(tableRowSorter);
        // One listener serves all check boxes and the modifier box, because each of them only
        // changes which of the loaded rows are shown, not which logs are loaded.
        ActionListener actionListener = new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                configureRowFilter();
            }
        };
        synsetCheckBox.addActionListener(actionListener);
        conRelsCheckBox.addActionListener(actionListener);
        lexUnitsCheckBox.addActionListener(actionListener);
        lexRelsCheckBox.addActionListener(actionListener);
        framesCheckBox.addActionListener(actionListener);
        examplesCheckBox.addActionListener(actionListener);
        modifiersComboBox.addActionListener(actionListener);
        iliRecordsCheckBox.addActionListener(actionListener);
        wikiParaphrasesCheckBox.addActionListener(actionListener);
        compoundsCheckBox.addActionListener(actionListener);

        // The weeksComboBox listener provides that whenever in this combox another week is selected, update will be called
        // and table is updated with corresponding logs.
        weeksComboBox.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // Index 0 is the last-four-weeks entry and higher indices are week strings; with
                // no selection (index -1) no logs are loaded, but the filter is still rebuilt
                // below.
                if (weeksComboBox.getSelectedIndex() > 0) {
                    // Splitting on "-" gives the first and last day of the week, and splitting
                    // each half on "." gives day, month and two-digit year.
                    String[] week = weeksComboBox.getSelectedItem().toString().split("-");
                    String[] day = week[0].split("\\.");
                    // The year is rebuilt by prefixing "20", and the month is lowered by one
                    // because Calendar months start at 0; the start time is midnight.
                    Calendar weekStart = new GregorianCalendar(Integer.valueOf("20" + day[2]), Integer.valueOf(day[1]) - 1, Integer.valueOf(day[0]), 0, 0, 0);
                    day = week[1].split("\\.");
                    // The end is 23:59:59, so logs from anywhere on the last day of the week are
                    // included.
                    Calendar weekEnd = new GregorianCalendar(Integer.valueOf("20" + day[2]), Integer.valueOf(day[1]) - 1, Integer.valueOf(day[0]), 23, 59, 59);
                    // Replaces all rows of the table with the logs between the two instants.
                    historyTableModel.update(Log.getHistorySinceTo(weekStart.getTime(), weekEnd.getTime()));
                } else if (weeksComboBox.getSelectedIndex() == 0) {
                    // Loads everything from the start of the fourth-to-last week up to now, so the
                    // current week and the three before it.
                    historyTableModel.update(Log.getHistorySince(monday4WeeksAgo));
                }
                // Runs in both branches so the current modifier and type choices apply to the
                // newly loaded rows.
                configureRowFilter();
            }
        });

        // Filling the week combo box
        Calendar startDate = new GregorianCalendar(2009, 9, 5, 0, 0, 0); // October 5, 2009 (months are zero-based)
        Date now = new Date();
        DateFormat dateFormat = new SimpleDateFormat("dd.MM.yy");
        String comboBoxEntry = null;
        // Index 0 is a fixed entry; the week entries follow from oldest to newest, which the later
        // index arithmetic relies on.
        List<String> weeks = new ArrayList<String>();
        weeks.add("Last 4 weeks");
        // A week is added as long as its first day lies before now, so the last entry is the week
        // that contains the current moment.
        while (startDate.getTime().before(now)) {
            comboBoxEntry = dateFormat.format(startDate.getTime()) + "-";
            // Adding 6 days moves to the last day of the same seven-day span, so an entry starting
            // on day 5 of a month ends on day 11.
            startDate.add(Calendar.DAY_OF_YEAR, 6);
            comboBoxEntry += dateFormat.format(startDate.getTime());
            weeks.add(comboBoxEntry);
            // One more day moves to the first day of the next span, keeping the spans adjacent and
            // non-overlapping.
            startDate.add(Calendar.DAY_OF_YEAR, 1);
        }
        weeksListModel = new ComboBoxListModel(weeks);
        weeksComboBox.setModel(weeksListModel);

        // Start date of the last 4 weeks, including the current one
        String[] week = weeksComboBox.getItemAt(weeksComboBox.getItemCount() - 4).toString().split("-");
        // The item at count minus 4 is a week only when at least four week entries exist; with
        // exactly four, it is the first week, at index 1.
        String[] day = week[0].split("\\.");
        // Parsed the same way as in the week listener, giving midnight of that entry's first day.
        Calendar weekStart = new GregorianCalendar(Integer.valueOf("20" + day[2]), Integer.valueOf(day[1]) - 1, Integer.valueOf(day[0]), 0, 0, 0);
        monday4WeeksAgo = weekStart.getTime();

        // load logs from the current week
        initializeHistoryTable();
    }

    /**
     * Fills the modifier combo box and selects the current week, which
     * loads the logs of that week into the history table.
     */
    public void initializeHistoryTable() {
        // Putting "all" first makes index 0 switch the modifier filter off in configureRowFilter;
        // the names follow in the order Log.getModifiers returns them.
        List<String> modifiers = new ArrayList<String>();
        modifiers.add("all");
        modifiers.addAll(Log.getModifiers());
        modifiersListModel = new ComboBoxListModel(modifiers);
        modifiersComboBox.setModel(modifiersListModel);
        // Set last week
        weeksComboBox.setSelectedIndex(weeksComboBox.getItemCount() - 1);
    }

    /**
     * This configures filters for filtering the rows regarding to checked check boxes.
     */
    @SuppressWarnings("unchecked")
    private void configureRowFilter() {
        // A new filter object is built each time, but it reads the check boxes and the modifier
        // box while each row is tested, so the result follows the controls at filtering time.
        RowFilter<HistoryTableModel, Integer> activeFilter = new RowFilter<HistoryTableModel, Integer>() {

            @Override
            public boolean include(RowFilter.Entry<? extends HistoryTableModel, ? extends Integer> entry) {
                // entry.getIdentifier() is the model row index, so the values come from the model
                // and not from the sorted view.
                HistoryTableModel model = entry.getModel();
                // first combo box
                if (modifiersComboBox.getSelectedIndex() > 0) {
                    // Compares the selected name with column 0 through equals, so only an exact
                    // match keeps the row.
                    if (!modifiersComboBox.getSelectedItem().equals(model.getValueAt(entry.getIdentifier(), 0))) {
                        return false;
                    }
                }
                // checkBoxes
                boolean showRow = false;
                // Column 2 holds "type id", so a prefix test picks out the type; the first
                // selected box whose prefix matches shows the row, and a row matching no selected
                // box stays hidden, so with every box cleared the table is empty.
                if (synsetCheckBox.isSelected() && model.getValueAt(entry.getIdentifier(), 2).toString().startsWith("Synset")) {
                    showRow = true;
                } else if (conRelsCheckBox.isSelected() && model.getValueAt(entry.getIdentifier(), 2).toString().startsWith("ConRel")) {
                    showRow = true;
                } else if (lexUnitsCheckBox.isSelected() && model.getValueAt(entry.getIdentifier(), 2).toString().startsWith("LexUnit")) {
                    showRow = true;
                } else if (lexRelsCheckBox.isSelected() && model.getValueAt(entry.getIdentifier(), 2).toString().startsWith("LexRel")) {
                    showRow = true;
                } else if (framesCheckBox.isSelected() && model.getValueAt(entry.getIdentifier(), 2).toString().startsWith("Frame")) {
                    showRow = true;
                } else if (examplesCheckBox.isSelected() && model.getValueAt(entry.getIdentifier(), 2).toString().startsWith("Example")) {
                    showRow = true;
                } else if (iliRecordsCheckBox.isSelected() && model.getValueAt(entry.getIdentifier(), 2).toString().startsWith("Ili")) {
                    showRow = true;
                } else if (wikiParaphrasesCheckBox.isSelected() && model.getValueAt(entry.getIdentifier(), 2).toString().startsWith("WknSense")) {
                    showRow = true;
                } else if (compoundsCheckBox.isSelected() && model.getValueAt(entry.getIdentifier(), 2).toString().startsWith("Comp")) {
                    showRow = true;
                }
                return showRow;
            }
        };
        // Setting a filter makes the sorter filter and sort all rows again.
        tableRowSorter.setRowFilter(activeFilter);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        historyScrollPane = new javax.swing.JScrollPane();
        historyTable = new javax.swing.JTable();
        lexUnitsCheckBox = new javax.swing.JCheckBox();
        conRelsCheckBox = new javax.swing.JCheckBox();
        lexRelsCheckBox = new javax.swing.JCheckBox();
        synsetCheckBox = new javax.swing.JCheckBox();
        framesCheckBox = new javax.swing.JCheckBox();
        examplesCheckBox = new javax.swing.JCheckBox();
        specifyLabel = new javax.swing.JLabel();
        modifiersComboBox = new javax.swing.JComboBox();
        modifierLabel = new javax.swing.JLabel();
        weekLabel = new javax.swing.JLabel();
        weeksComboBox = new javax.swing.JComboBox();
        wikiParaphrasesCheckBox = new javax.swing.JCheckBox();
        iliRecordsCheckBox = new javax.swing.JCheckBox();
        compoundsCheckBox = new javax.swing.JCheckBox();

        // Closing the window disposes only this frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Title, tooltip and label texts come from HistoryFrame's resource map in the application
        // framework, looked up by key.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(evtanor.editor.EvtaNorEditorApp.class).getContext().getResourceMap(HistoryFrame.class);
        setTitle(resourceMap.getString("Form.title")); // NOI18N
        setName("Form"); // NOI18N

        historyScrollPane.setName("historyScrollPane"); // NOI18N

        // The field-initialized model already exists here, because field initializers run before
        // the constructor body calls initComponents.
        historyTable.setModel(historyTableModel);
        historyTable.setToolTipText(resourceMap.getString("historyTable.toolTipText")); // NOI18N
        historyTable.setName("historyTable"); // NOI18N
        historyScrollPane.setViewportView(historyTable);

        // Every type box starts selected, so the first load shows all object types.
        lexUnitsCheckBox.setSelected(true);
        lexUnitsCheckBox.setText(resourceMap.getString("lexUnitsCheckBox.text")); // NOI18N
        lexUnitsCheckBox.setName("lexUnitsCheckBox"); // NOI18N

        conRelsCheckBox.setSelected(true);
        conRelsCheckBox.setText(resourceMap.getString("conRelsCheckBox.text")); // NOI18N
        conRelsCheckBox.setName("conRelsCheckBox"); // NOI18N

        lexRelsCheckBox.setSelected(true);
        lexRelsCheckBox.setText(resourceMap.getString("lexRelsCheckBox.text")); // NOI18N
        lexRelsCheckBox.setName("lexRelsCheckBox"); // NOI18N

        synsetCheckBox.setSelected(true);
        synsetCheckBox.setText(resourceMap.getString("synsetCheckBox.text")); // NOI18N
        synsetCheckBox.setName("synsetCheckBox"); // NOI18N

        framesCheckBox.setSelected(true);
        framesCheckBox.setText(resourceMap.getString("framesCheckBox.text")); // NOI18N
        framesCheckBox.setName("framesCheckBox"); // NOI18N

        examplesCheckBox.setSelected(true);
        examplesCheckBox.setText(resourceMap.getString("examplesCheckBox.text")); // NOI18N
        examplesCheckBox.setName("examplesCheckBox"); // NOI18N

        specifyLabel.setText(resourceMap.getString("specifyLabel.text")); // NOI18N
        specifyLabel.setName("specifyLabel"); // NOI18N

        modifiersComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        modifiersComboBox.setName("modifiersComboBox"); // NOI18N

        modifierLabel.setText(resourceMap.getString("modifierLabel.text")); // NOI18N
        modifierLabel.setName("modifierLabel"); // NOI18N

        weekLabel.setText(resourceMap.getString("weekLabel.text")); // NOI18N
        weekLabel.setName("weekLabel"); // NOI18N

        weeksComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        weeksComboBox.setName("weeksComboBox"); // NOI18N

        wikiParaphrasesCheckBox.setSelected(true);
        wikiParaphrasesCheckBox.setText(resourceMap.getString("wikiParaphrasesCheckBox.text")); // NOI18N
        wikiParaphrasesCheckBox.setName("wikiParaphrasesCheckBox"); // NOI18N

        iliRecordsCheckBox.setSelected(true);
        iliRecordsCheckBox.setText(resourceMap.getString("iliRecordsCheckBox.text")); // NOI18N
        iliRecordsCheckBox.setActionCommand(resourceMap.getString("iliRecordsCheckBox.actionCommand")); // NOI18N
        iliRecordsCheckBox.setName("iliRecordsCheckBox"); // NOI18N

        compoundsCheckBox.setSelected(true);
        compoundsCheckBox.setText(resourceMap.getString("compoundsCheckBox.text")); // NOI18N
        compoundsCheckBox.setName("compoundsCheckBox"); // NOI18N

        // Horizontally, the check boxes form one row, the modifier and week controls share a
        // second row under the label, and the table spans the full width.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(synsetCheckBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(conRelsCheckBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lexUnitsCheckBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lexRelsCheckBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(framesCheckBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(examplesCheckBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(iliRecordsCheckBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(wikiParaphrasesCheckBox)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(compoundsCheckBox)
                .addGap(8, 8, 8))
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(modifierLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(modifiersComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 174, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(weekLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(weeksComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, 204, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(specifyLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 326, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(348, Short.MAX_VALUE))
            .addComponent(historyScrollPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 854, Short.MAX_VALUE)
        );
        // Vertically, the table sits on top and takes any extra height, with the label, the combo
        // boxes and the check boxes stacked below it.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(historyScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(specifyLabel)
                .addGap(4, 4, 4)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(modifiersComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(modifierLabel)
                    .addComponent(weeksComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(weekLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(conRelsCheckBox)
                    .addComponent(lexRelsCheckBox)
                    .addComponent(lexUnitsCheckBox)
                    .addComponent(synsetCheckBox)
                    .addComponent(framesCheckBox)
                    .addComponent(examplesCheckBox)
                    .addComponent(iliRecordsCheckBox)
                    .addComponent(wikiParaphrasesCheckBox)
                    .addComponent(compoundsCheckBox)))
        );

        // Sizes the frame to the preferred sizes of the layout.
        pack();
    }// </editor-fold>//GEN-END:initComponents

}
