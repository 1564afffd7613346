package evtanor.editor;

import evtanor.TestDatabase;
import evtanor.logging.Log;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * The editor as a user starts it (EvtaNorEditorApp.main with user, password and URL) on the
 * test database, once per test run, and the means to use its screen: components by name,
 * clicks, typing and the windows that the clicks open.
 */
final class Editor {

	private static EvtaNorEditorView view;

	private Editor() {
	}

	/** Starts the editor on the first call and returns its main view. */
	static synchronized EvtaNorEditorView start() throws Exception {
		if (view == null) {
			TestDatabase.evtaNor();
			EvtaNorEditorApp.main(new String[] {TestDatabase.USER, TestDatabase.PASSWORD, TestDatabase.URL});
			view = waitFor(() -> {
				for (Frame frame : Frame.getFrames()) {
					if (frame.isShowing()) {
						return (EvtaNorEditorView) EvtaNorEditorApp.getApplication().getMainView();
					}
				}
				return null;
			});
		}
		return view;
	}

	/** Polls the condition on the event thread until it gives a value other than null or false. */
	static <T> T waitFor(Callable<T> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			T value = onEdt(condition);
			if (value != null && !Boolean.FALSE.equals(value)) {
				return value;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(50);
		}
	}

	static <T> T onEdt(Callable<T> callable) throws Exception {
		AtomicReference<T> result = new AtomicReference<T>();
		AtomicReference<Exception> failure = new AtomicReference<Exception>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(callable.call());
			} catch (Exception e) {
				failure.set(e);
			}
		});
		if (failure.get() != null) {
			throw failure.get();
		}
		return result.get();
	}

	static void run(Runnable runnable) throws Exception {
		SwingUtilities.invokeAndWait(runnable);
	}

	/** The component of that name in the container, searched depth first. */
	@SuppressWarnings("unchecked")
	static <T extends Component> T find(Container container, String name) {
		for (Component component : container.getComponents()) {
			if (name.equals(component.getName())) {
				return (T) component;
			}
			if (component instanceof Container) {
				T found = find((Container) component, name);
				if (found != null) {
					return found;
				}
			}
		}
		if (container instanceof javax.swing.JMenu) {
			return find(((javax.swing.JMenu) container).getPopupMenu(), name);
		}
		return null;
	}

	/** The named component of the main window. */
	static <T extends Component> T main(String name) {
		T found = find(view.getFrame().getRootPane(), name);
		if (found == null) {
			throw new AssertionError("no component " + name);
		}
		return found;
	}

	static void click(Container container, String name) throws Exception {
		AbstractButton button = find(container, name);
		if (button == null) {
			throw new AssertionError("no button " + name);
		}
		run(() -> {
			if (!button.isEnabled()) {
				throw new AssertionError(name + " is disabled");
			}
			button.doClick();
		});
	}

	static void type(Container container, String name, String text) throws Exception {
		JTextComponent field = find(container, name);
		run(() -> field.setText(text));
	}

	/** Searches as a user does: the text in the search field, then Find. */
	static void search(String text) throws Exception {
		type(view.getFrame().getRootPane(), "searchTextField", text);
		click(view.getFrame().getRootPane(), "findButton");
	}

	static void select(String tableName, int row) throws Exception {
		JTable table = main(tableName);
		run(() -> table.setRowSelectionInterval(row, row));
	}

	/**
	 * Clicks the button later on the event thread, so that a modal window it opens does not block
	 * the test, and returns the new window that shows up.
	 */
	static Window clickOpening(Container container, String name) throws Exception {
		Set<Window> before = new HashSet<Window>(Arrays.asList(Window.getWindows()));
		AbstractButton button = find(container, name);
		if (button == null) {
			throw new AssertionError("no button " + name);
		}
		SwingUtilities.invokeLater(button::doClick);
		return waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (window.isShowing() && !before.contains(window)) {
					return window;
				}
			}
			return null;
		});
	}

	/** Waits until the window is closed. */
	static void closed(Window window) throws Exception {
		waitFor(() -> !window.isShowing());
	}

	/** The main window's root pane. */
	static Container root() throws Exception {
		return start().getFrame().getRootPane();
	}

	static Object cell(JTable table, int row, int col) throws Exception {
		return onEdt(() -> table.getValueAt(row, col));
	}

	/** Edits a cell in place as a user does: text typed, or an item chosen (which ends the edit). */
	static void edit(JTable table, int row, int col, String value) throws Exception {
		run(() -> {
			table.editCellAt(row, col);
			if (table.getEditorComponent() instanceof JComboBox) {
				((JComboBox<?>) table.getEditorComponent()).setSelectedItem(value);
			} else {
				((JTextComponent) table.getEditorComponent()).setText(value);
			}
			if (table.isEditing()) {
				table.getCellEditor().stopCellEditing();
			}
		});
	}

	/** The number of change-log rows of that object, table and cell. */
	static long logs(int id, String table, String cell) throws Exception {
		return onEdt(() -> Log.getHistory().stream().filter(l -> l.getModifiedObjectId() == id
				&& l.getModifiedCell().getTableName().equals(table) && l.getModifiedCell().getCellName().equals(cell)).count());
	}

	/** Waits until the window is closed and the action that opened it has finished. */
	static void done(Window window) throws Exception {
		closed(window);
		onEdt(() -> null);
	}

	/** Shows the dialog that disables the main window, closes it by its window's own control and tells whether the main window is enabled again. */
	static boolean closingByTheWindowEnablesTheMainWindow(Callable<JDialog> dialogMaker) throws Exception {
		Frame frame = start().getFrame();
		try {
			JDialog dialog = onEdt(dialogMaker);
			run(() -> dialog.setVisible(true));
			if (onEdt(frame::isEnabled)) {
				throw new AssertionError("the dialog leaves the main window enabled");
			}
			run(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
			closed(dialog);
			return onEdt(frame::isEnabled);
		} finally {
			run(() -> frame.setEnabled(true));
		}
	}
}
