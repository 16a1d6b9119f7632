package ui;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.jfoenix.controls.JFXToggleButton;

import javafx.application.Platform;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Labeled;
import javafx.scene.control.TabPane;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.stage.Window;

/**
 * Starts the real program through Ui.start (ui/UiView.fxml, UiController wiring it) and drives its controls
 * from the test thread. user.home points under target/ (surefire's argLine).
 */
public class UiTestSupport {

	/**
	 * The window is shared by every test class in the JVM. It is set only by start.
	 */
	protected static Parent root;

	/* The parameter fields in UiController's order, by fx:id less the UiController_ prefix and _JFXTFld */
	protected static final String[] PARAMETER_FIELDS = { "UndervoltageCW", "OverVoltageCW", "UnderVoltageCCW",
			"OverVoltageCCW", "OverCurrentThreshold", "BlockCurrentThreshold", "MaxInrushCurrent", "MotorStartDuration",
			"InrushOverCurrentDelay", "StallTimeout", "RunoutDur", "Maxmovedur", "OverCurrentDelay", "DefaultZeroPos",
			"MemoryPosition", "PositionDeltaUp", "PositionDeltaDn", "ResetTyp2Length", "ResetTyp3Length" };

	/* The window as Ui.start makes it; once, on defaults (no ~/Parameters.bin), or again when fresh is asked */
	protected static synchronized Parent start(boolean fresh) throws Exception {
		if (root == null) {
			new File(System.getProperty("user.home")).mkdirs();
			// Deleting this file makes the first window open on the default parameters.
			new File(System.getProperty("user.home"), "Parameters.bin").delete();
			CompletableFuture<Void> started = new CompletableFuture<>();
			// Platform.startup may run only once per JVM, and it throws on a second call. That is
			// why the runtime is started only while root is unset.
			Platform.startup(() -> started.complete(null));
			started.get(30, TimeUnit.SECONDS);
			// Without this, hiding the old stage for a fresh start would shut the FX runtime down.
			Platform.setImplicitExit(false);
		} else if (!fresh) {
			return root;
		}
		root = fx(() -> {
			if (Ui.Ui_Pb_UiStage_Stg_V != null) {
				// The old stage is hidden so that answer does not search its dialogs and lookups
				// do not reach two windows.
				Ui.Ui_Pb_UiStage_Stg_V.hide();
			}
			Stage stage = new Stage();
			new Ui().start(stage);
			return stage.getScene().getRoot();
		});
		return root;
	}

	/* Shows the page with the given title, as a click on its tab does */
	protected static void page(String title) throws Exception {
		act(() -> {
			TabPane pages = (TabPane) root.lookup(".tab-pane");
			pages.getTabs().stream().filter(tab -> tab.getText().equals(title)).forEach(pages.getSelectionModel()::select);
		});
	}

	/* A control of the window by its fx:id less the UiController_ prefix, looked up on the FX thread */
	@SuppressWarnings("unchecked")
	protected static <T extends Node> T node(String id) {
		Callable<T> lookup = () -> (T) root.lookup("#UiController_" + id);
		try {
			// Calling fx from the FX thread would queue the work behind the current task and wait
			// on it until the 30 s limit.
			return Platform.isFxApplicationThread() ? lookup.call() : fx(lookup);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/* Runs on the FX thread and waits for the result */
	protected static <T> T fx(Callable<T> work) throws Exception {
		CompletableFuture<T> result = new CompletableFuture<>();
		Platform.runLater(() -> {
			try {
				result.complete(work.call());
			} catch (Throwable e) {
				result.completeExceptionally(e);
			}
		});
		// The 30 s cap makes a blocked FX thread fail the test instead of hanging it.
		return result.get(30, TimeUnit.SECONDS);
	}

	protected static void act(Runnable work) throws Exception {
		fx(() -> {
			work.run();
			return null;
		});
	}

	/* Starts a user's action that may open a dialog, without waiting for it to end */
	protected static void later(Runnable work) {
		Platform.runLater(work);
	}

	protected static void until(String what, long millis, BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + millis;
		// Each check runs on the FX thread, every 50 ms. An exception thrown by the condition ends
		// the wait as an ExecutionException.
		while (!fx(condition::getAsBoolean)) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for: " + what);
			}
			Thread.sleep(50);
		}
	}

	protected static void mouse(Node target, javafx.event.EventType<MouseEvent> type) throws Exception {
		// The primary button is reported down only on press, so the release event shows it up.
		act(() -> Event.fireEvent(target, new MouseEvent(type, 5, 5, 5, 5, MouseButton.PRIMARY, 1, false, false, false,
				false, type == MouseEvent.MOUSE_PRESSED, false, false, true, false, true, null)));
	}

	/* Holds a button down with the mouse until what it does is seen, then lets go */
	protected static void hold(Node button, String what, long millis, BooleanSupplier seen) throws Exception {
		mouse(button, MouseEvent.MOUSE_PRESSED);
		until(what, millis, seen);
		mouse(button, MouseEvent.MOUSE_RELEASED);
	}

	/* Waits for the dialog whose title or text holds the given words and presses its button; returns its text */
	protected static String answer(String says, String button) throws Exception {
		DialogPane[] pane = new DialogPane[1];
		Window[] shown = new Window[1];
		until("dialog '" + says + "'", 15000, () -> {
			for (Window window : Window.getWindows()) {
				Node dialog = window.isShowing() ? window.getScene().getRoot().lookup(".dialog-pane") : null;
				// The title and the content text are joined, so the words may match either one.
				if (dialog != null && (((Stage) window).getTitle() + ((DialogPane) dialog).getContentText()).contains(says)) {
					pane[0] = (DialogPane) dialog;
					shown[0] = window;
					return true;
				}
			}
			return false;
		});
		String text = fx(() -> {
			for (Node node : ((ButtonBar) pane[0].lookup(".button-bar")).getButtons()) {
				if (((Button) node).getText().equals(button)) {
					// The button is fired without waiting, because the button's action may open
					// the next modal dialog and would block this call.
					later(((Button) node)::fire);
					return pane[0].getContentText();
				}
			}
			throw new AssertionError("no button " + button);
		});
		// The test waits for the dialog to close, so the next answer cannot find this dialog
		// again.
		until("dialog closed", 5000, () -> !shown[0].isShowing());
		return text;
	}

	/* Turns the connect toggle on, as a click does, and waits for both ECU packets (the tests keep it off its lower end) */
	protected static void connect() throws Exception {
		JFXToggleButton toggle = node("ConnectECU_JFXTgleBtn");
		act(() -> {
			// The toggle is fired only when it is off, so calling connect while connected just
			// waits.
			if (!toggle.isSelected()) {
				toggle.fire();
			}
		});
		until("connected with the ECU's status shown", 5000,
				() -> toggle.getText().equals("Connected") && position() > 0 && !text("InitStatusD_Lbl").contains("-"));
	}

	protected static String text(String id) {
		// Trimming turns " --- " into "---", which is why callers look for "-".
		return ((Labeled) node(id)).getText().trim();
	}

	/* The position label, or -1 while it shows none */
	protected static int position() {
		String shown = text("CurrentPosD_Lbl");
		// While the label shows anything other than an integer, such as dashes, the position is
		// -1.
		return shown.matches("-?\\d+") ? Integer.parseInt(shown) : -1;
	}
}
