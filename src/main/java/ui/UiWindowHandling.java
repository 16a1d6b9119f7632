/*
 * Wires a custom title bar to the application stage: pressing and dragging the bar moves the
 * window, button 0 iconifies it, and button 1 saves parameters, shuts down the ECU link and exits
 * the JVM. The constructor stores the button array in a static field that both button handlers
 * read, then registers the drag, close and minimize handlers.
 */
package ui;

import com.jfoenix.controls.JFXButton;

import connection.ConnectECU;
import connection.LinBus;

import filehandling.SaveCurrentParameters;

import java.io.IOException;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.effect.Light;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Stage;

public class UiWindowHandling {

	/**
	 * Set to true by the close handler just before the parameters are written.
	 */
	public static boolean UiWindowHandling_Pb_OFFSETFLAG_Bol_V = false;	
	/**
	 * Title bar buttons shared with the static handler setters; index 0 is minimize and index 1 is
	 * close.
	 */
	private static JFXButton[] UiWindowHandling_Pt_JFXBtn_V_a = null;
	private static final short UiWindowHandling_Pt_ZERO_SHRT_V_F = 0;
		
	protected UiWindowHandling(AnchorPane UiWindowHandling_Pt_TitleBar_AnchrPn,JFXButton[] UiWindowHandling_Pt_TitleBarBtns_JFXBtn_a){
		
		// Must be assigned before the close and minimize setters run, since they index this static
		// array and would throw on null.
		UiWindowHandling_Pt_JFXBtn_V_a = UiWindowHandling_Pt_TitleBarBtns_JFXBtn_a;
		UiWindowHandling_Pt_Dragging_M(UiWindowHandling_Pt_TitleBar_AnchrPn);
		UiWindowHandling_Pt_Close_M();
		UiWindowHandling_Pt_Minimize_M();
		
	}
	
	  private static void UiWindowHandling_Pt_Minimize_M() {

	        UiWindowHandling_Pt_JFXBtn_V_a[UiWindowHandling_Pt_ZERO_SHRT_V_F].setOnAction(new EventHandler<ActionEvent>() {

	            @Override

	            public void handle(ActionEvent event) {

	                ((Stage) Ui.Ui_Pb_UiStage_Stg_V.getScene().getWindow()).setIconified(true);

	            }

	        });

	    }
	


	    private static void UiWindowHandling_Pt_Close_M() {

	        UiWindowHandling_Pt_JFXBtn_V_a[1].setOnAction((event) -> {
	        	

	        	UiWindowHandling_Pb_OFFSETFLAG_Bol_V = true;	
	        		// A failed save is only printed; shutdown and exit still go ahead.
	        		try {
						SaveCurrentParameters.SaveCurrentParameters_Pb_WriteParameters_M();
					} catch (IOException e) {
						e.printStackTrace();
					}
	        
	            // The stop command is only sent while a positive device handle is held.
	            if (ConnectECU.ConnectECU_Pt_Handle_Lng_V > 0L) {
		         	
		            	ConnectECU.ConnectECU_Pb_Library_V.BLC_sendCommand(ConnectECU.ConnectECU_Pt_Handle_Lng_V, "stop;");
		            	
			    		}
	            	
	            	if (ConnectECU.ConnectECU_Pb_Library_V != null) {
	            		ConnectECU.ConnectECU_Pb_Library_V.BLC_closeAll();
	            	}
	            	MonitorConnection.MonitorConnection_Pb_SetHmiRxStatus_M(false);
	            	UpdateHmi.UpdateHmi_Pb_StopHmiTimer_M();
	            	LinBus.comsession =LinBus.LinBus_Pb_BusSession_en.FREESESSION;		    	        
	        		
	            	// Exits with status 0 once the bus session is marked free and the HMI timer is
	            	// stopped.
	            	System.exit(UiWindowHandling_Pt_ZERO_SHRT_V_F);
	           
	        
	        });

	    }


	private static void UiWindowHandling_Pt_Dragging_M(AnchorPane UiWindowHandling_Pt_TitleBar_AnchrPn) {
		
		  // Holds the press offset inside the title bar, shared by both mouse handlers.
		  Light.Point onClickingCoords = new Light.Point();
	        UiWindowHandling_Pt_TitleBar_AnchrPn.setOnMousePressed(new EventHandler<MouseEvent>() {

	            public void handle(MouseEvent titleBarClicked) {	                
	                onClickingCoords.setX(titleBarClicked.getX());
	                onClickingCoords.setY(titleBarClicked.getY());
	            }

	        });
	        UiWindowHandling_Pt_TitleBar_AnchrPn.setOnMouseDragged(new EventHandler<MouseEvent>() {

	            public void handle(MouseEvent titleBarDragged) {
	            	
	                // Subtracting the press offset keeps the grabbed point under the cursor:
	                // pressed at x 40 and dragged to screen x 500, the stage moves to x 460.
	                Ui.Ui_Pb_UiStage_Stg_V.setX(titleBarDragged.getScreenX() - onClickingCoords.getX());
	                Ui.Ui_Pb_UiStage_Stg_V.setY(titleBarDragged.getScreenY() - onClickingCoords.getY());
	                
	            }

	        });
		
	}

}
