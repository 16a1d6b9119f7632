/*
 * Shows a blocking, undecorated information dialog saying that parameterization succeeded and that
 * the ECU must be switched off and on again. The dialog is styled with AlertLayout.css, resolved
 * beside the CouplingAlert class, and the call returns only once the user closes it.
 */
package fenlaren;

import alert.CouplingAlert;

import javafx.scene.control.Alert;
import javafx.scene.control.DialogPane;
import javafx.stage.StageStyle;

public class ManageDialoguepanel {

    /**
     * the function is used to display the dialogue panel
     */
    public static void ManageDialoguepanel_Pb_Status_M() {
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.initStyle(StageStyle.UNDECORATED);
        alert.setTitle("Parameterization info");
        alert.setHeaderText(null);
        alert.setContentText("Parameterization is successful. Please switch off ECU and then switch on again.");

        final DialogPane dialogPane = alert.getDialogPane();
        // Class.getResource returns null if the stylesheet is not found, and toExternalForm would
        // then throw before the dialog is shown.
        dialogPane.getStylesheets().add(CouplingAlert.class.getResource("AlertLayout.css").toExternalForm());
        dialogPane.getStyleClass().add("AlertLayout");
        alert.showAndWait();
    }
}
