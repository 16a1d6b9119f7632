/*
 * Starts the JavaFX application by loading the UiView.fxml layout and letting its controller wire
 * up every control. Only then is the undecorated window shown, and the stage is afterwards
 * published in a static field for other classes.
 */
package ui;

import java.io.IOException;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class Ui extends Application {
	public static Stage Ui_Pb_UiStage_Stg_V;

	@Override
	public void start(Stage primaryStage) throws IOException {
		FXMLLoader loader = new FXMLLoader(getClass().getResource("UiView.fxml"));
		Parent root = loader.load();

		UiController controller = loader.getController();
		Scene scene = new Scene(root);
		primaryStage.setScene(scene);
		primaryStage.getIcons().add(new Image("Logo.png"));
		// JavaFX allows initStyle only before the stage is first shown, so this call has to stay
		// ahead of show().
		primaryStage.initStyle(StageStyle.UNDECORATED);
		controller.UiController_Pd_ComponentInit_M();
		primaryStage.show();
		// The stage is stored only after show(), so code that reads this field before start()
		// finishes sees null.
		Ui_Pb_UiStage_Stg_V = primaryStage;
	}

	public static void main(String[] args) {
		launch(args);
	}
}
