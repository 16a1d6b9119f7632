/*
 * Shows a blocking information dialog with no window frame, using the given title and message and
 * a stylesheet found beside this class; the caller resumes only after the user closes it.
 */
package alert;

import java.io.IOException;

import javafx.scene.control.Alert;
import javafx.scene.control.DialogPane;
import javafx.stage.StageStyle;

public class CouplingAlert{

	protected static void CouplingAlert_Pd_DialogBoxes_M(String alertTitle,
			String alertMessage) throws IOException {
		
		Alert alert = new Alert(Alert.AlertType.INFORMATION);
		alert.initStyle(StageStyle.UNDECORATED);
		alert.setTitle(alertTitle);
		alert.setContentText(alertMessage);
		alert.setHeaderText(null);

		DialogPane dialogPane = alert.getDialogPane();
		dialogPane.getStylesheets().add(CouplingAlert.class.getResource("AlertLayout.css").toExternalForm());
		dialogPane.getStyleClass().add("AlertLayout");

		alert.showAndWait();

	}
}
