package hmi;

import com.jfoenix.controls.JFXButton;
import com.jfoenix.controls.JFXTextArea;

import javafx.event.EventHandler;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

import ui.UpdateHmi;

/**
 * All state here is static. Every new instance overwrites the shared control arrays and registers
 * the handlers again, and each setOn... call replaces the previous handler instead of adding a
 * second one.
 */
public class VirtualHmi {
    /* GLOBAL STATUS MEMBERS */
    public static String VirtualHmi_Pb_MotorPulses_Stg_V = "---";
    public static String VirtualHmi_Pb_Maxpositionstatus_Stg_V = "---";
    public static String VirtualHmi_Pb_Minpositionstatus_Stg_V= "---";
    public static String VirtualHmi_Pb_Initstatus_Stg_V = "---";
    public static String VirtualHmi_Pb_Normalizestatus_Stg_V = "---";
    public static String VirtualHmi_Pb_Reversionstatus_Stg_V = "---";
    public static String VirtualHmi_Pb_Errorstatus_Stg_V = "---";
    public static float VirtualHmi_Pb_Current_Fl_V = 0.0f;
    public static float VirtualHmi_Pb_Voltage_Fl_V = 0.0f;
    /* GLOBAL MEMBERS*/
    private static JFXButton[] VirtualHmi_Pt_JFXButton_Arr_V = null;
    private static JFXTextArea[] VirtualHmi_Pt_JFXTextArea_Arr_V = null;
    private static Label[] VirtualHmi_Pt_Label_Arr_V = null;
    private static Button[] VirtualHmi_Pt_Button_Arr_V = null;

    /**
     * Needs at least four Buttons (Up, Down, Left, Right at indexes 0-3) and two JFXButtons
     * (memory position and initialize at 0-1). Shorter arrays throw ArrayIndexOutOfBoundsException
     * and null arrays throw NullPointerException. The label and text-area arrays are only stored
     * here.
     */
    public VirtualHmi(JFXButton[] VirtualHmi_Pt_VirtualHmi_JFXBtn_Arr,Button[] VirtualHmi_Pt_VirtualHmi_Btn_Arr,Label[] VirtualHmi_Pt_VirtualHmi_Lbl_Arr,JFXTextArea[] VirtualHmi_Pt_VirtualHmi_JFXTextArea_Arr) 
    {
        //LOCAL POINTED MEMBERS INITIALIZATION
            VirtualHmi_Pt_JFXButton_Arr_V=VirtualHmi_Pt_VirtualHmi_JFXBtn_Arr;
            VirtualHmi_Pt_Button_Arr_V=VirtualHmi_Pt_VirtualHmi_Btn_Arr;
            VirtualHmi_Pt_JFXTextArea_Arr_V=VirtualHmi_Pt_VirtualHmi_JFXTextArea_Arr;
            VirtualHmi_Pt_Label_Arr_V=VirtualHmi_Pt_VirtualHmi_Lbl_Arr;
       // Method for Up, Down, Left, Right, Move to Memory Position, and Initialize
       VirtualHmi_Pt_Up_movement_M(); 
       // Each setup call reads the static arrays, so the assignments above must come before any of
       // them.
       VirtualHmi_Pt_Down_movement_M(); 
       VirtualHmi_Pt_Left_movement_M(); 
       VirtualHmi_Pt_Right_movement_M(); 
       VirtualHmi_Pt_DrivetoMemoryPosition_M(); 
       // The two action buttons set a command and never write Command_No back, so the value stays
       // until another handler overwrites it. setOnAction also fires on keyboard activation, not
       // only on mouse clicks.
       VirtualHmi_Pt_Initialize_M(); 
    }

    
    /**
    * Initializes various components.
    *
    * @param status A boolean value indicating whether to initialize.
    */
   public static void VirtualHmi_Pb_InitializeComponents_M(boolean status) {
    // With false nothing is reset. The placeholder " --- " has surrounding spaces, unlike the
    // "---" default of the status fields.
    if (status == true) {
         // Loop through references to JFXTextArea objects and set their text
        for (  int num  = 0;   num  < VirtualHmi_Pt_JFXTextArea_Arr_V.length;   num ++) { 
            VirtualHmi_Pt_JFXTextArea_Arr_V[num].setText(" --- "); 
        }
         // Loop through references to Label objects and set their text
          for (  int num  = 0;   num  < VirtualHmi_Pt_Label_Arr_V.length;   num ++) {
             VirtualHmi_Pt_Label_Arr_V[num].setText(" --- ");
            }
    }
 }

    
    /**
     * Handles the "Up" movement of the virtual HMI.
     * This method listens for mouse button events on the corresponding UI button.
     * When the button is pressed, it sets the command to "Up".
     * When the button is released, it sets the command to "No Command".
     */
    private static void VirtualHmi_Pt_Up_movement_M() {
        // Attach a listener for mouse press events on the "Up" button
        VirtualHmi_Pt_Button_Arr_V[0].setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent Up) {
                // Retrieve the mouse button that triggered the event
                MouseButton btn = Up.getButton();

                // Handle different mouse button events
                switch (btn) {
                    // Only the primary button changes the command. Secondary and middle do
                    // nothing, and other MouseButton values match no case, so the switch ends
                    // without effect.
                    case PRIMARY:
                        // Set the command to "Up" when the primary button is pressed
                        UpdateHmi.UpdateHmi_Pb_Command_Lng_V = Command.Command_Pb_CommandType_En.Command_Up.value;
                        break;
                    case SECONDARY:
                        // Stub for handling secondary button press
                        break;
                    case MIDDLE:
                        // Stub for handling middle button press
                        break;
                }
            }
        });

        // Attach a listener for mouse release events on the "Up" button
        VirtualHmi_Pt_Button_Arr_V[0].setOnMouseReleased(new EventHandler<MouseEvent>() {
            // JavaFX delivers the release to the node that got the press even if the pointer was
            // dragged off it. This keeps the press-and-hold command from staying set after the
            // button is let go.
            @Override
            public void handle(MouseEvent No_cmd) {
                // Retrieve the mouse button that triggered the event
                MouseButton btn = No_cmd.getButton();

                // Handle different mouse button events
                switch (btn) {
                    // The reset is unconditional: it writes Command_No without checking that the
                    // current command is the one this press set.
                    case PRIMARY:
                        // Set the command to "No Command" when the primary button is released
                        UpdateHmi.UpdateHmi_Pb_Command_Lng_V = Command.Command_Pb_CommandType_En.Command_No.value;
                        break;
                    case SECONDARY:
                        // Stub for handling secondary button release
                        break;
                    case MIDDLE:
                        // Stub for handling middle button release
                        break;
                }
            }
        });
    }

    
    /**
     * Configures the VirtualHmi_Pt_Down_movement_M method to handle the down movement of the Virtual HMI.
     *
     * This method configures the mouse events for the button responsible for the "Down" movement in the Virtual HMI.
     * When the button is pressed, it sets the command to "Down." When the button is released, it sets the command to "No command."
     *
     */
    private static void VirtualHmi_Pt_Down_movement_M() {
        // Set the event handler for the press event of the "Down" button
        VirtualHmi_Pt_Button_Arr_V[1].setOnMousePressed(new EventHandler<MouseEvent>() {
            // Same press-and-hold pattern as Up, with Command_Down (2) set while held.
            @Override
            public void handle(MouseEvent Down) {
                // Get the mouse button that triggered the event
                MouseButton btn = Down.getButton();

                // Handle different mouse button events
                switch (btn) {
                    case PRIMARY:
                        // Set the command to "Down" when the primary button is pressed
                        UpdateHmi.UpdateHmi_Pb_Command_Lng_V = Command.Command_Pb_CommandType_En.Command_Down.value;
                        break;
                    case SECONDARY:
                        // Stub for handling secondary button press
                        break;
                    case MIDDLE:
                        // Stub for handling middle button press
                        break;
                }
            }
        });

        // Set the event handler for the release event of the "Down" button
        VirtualHmi_Pt_Button_Arr_V[1].setOnMouseReleased(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent No_cmd) {
                // Get the mouse button that triggered the event
                MouseButton btn = No_cmd.getButton();

                // Handle different mouse button events
                switch (btn) {
                    case PRIMARY:
                        // Set the command to "No command" when the primary button is released
                        UpdateHmi.UpdateHmi_Pb_Command_Lng_V = Command.Command_Pb_CommandType_En.Command_No.value;
                        break;
                    case SECONDARY:
                        // Stub for handling secondary button release
                        break;
                    case MIDDLE:
                        // Stub for handling middle button release
                        break;
                }
            }
        });
    }
    
    
     /**
     * Configures the VirtualHmi_Pt_Left_movement_M method to handle the left movement of the Virtual HMI.
     *
     * This method configures the mouse events for the button responsible for the "Left" movement in the Virtual HMI.
     * When the button is pressed, it sets the command to "Up." When the button is released, it sets the command to "No command."
     *
     */
    private static void VirtualHmi_Pt_Left_movement_M() { 
        // Set the event handler for the press event of the "Left" button
        VirtualHmi_Pt_Button_Arr_V[2].setOnMousePressed(new EventHandler<MouseEvent>() {
            // Handle the event when the button is pressed
            @Override
            public void handle(MouseEvent Left) {
                // Get the mouse button that triggered the event
                MouseButton btn = Left.getButton();

                // Handle different mouse button events
                switch (btn) {
                    // Left writes the same Command_Up value (1) as the Up button, so whatever
                    // reads UpdateHmi_Pb_Command_Lng_V cannot tell the two apart.
                    case PRIMARY:
                        // Set the command to "Up" when the primary button is pressed
                        UpdateHmi.UpdateHmi_Pb_Command_Lng_V = Command.Command_Pb_CommandType_En.Command_Up.value;
                        break;
                    case SECONDARY:
                        // Stub for handling secondary button press
                        break;
                    case MIDDLE:
                        // Stub for handling middle button press
                        break;
                }
            }
        });

        // Set the event handler for the release event of the "Left" button
        VirtualHmi_Pt_Button_Arr_V[2].setOnMouseReleased(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent No_cmd) {
                // Get the mouse button that triggered the event
                MouseButton btn = No_cmd.getButton();

                // Handle different mouse button events
                switch (btn) {
                    case PRIMARY:
                        // Set the command to "No command" when the primary button is released
                        UpdateHmi.UpdateHmi_Pb_Command_Lng_V = Command.Command_Pb_CommandType_En.Command_No.value;
                        break;
                    case SECONDARY:
                        // Stub for handling secondary button release
                        break;
                    case MIDDLE:
                        // Stub for handling middle button release
                        break;
                }
            }
        }
    );} 

    /**
     * Handles the right movement functionality for the VirtualHmi.
     * Sets up mouse event handlers for the right movement button.
     * When the button is pressed, the UpdateHmi_Pb_Command_Lng_V is set to Command_Down.
     * When the button is released, the UpdateHmi_Pb_Command_Lng_V is set to Command_No.
     */
    private static void VirtualHmi_Pt_Right_movement_M() {
        // Set an event handler for the mouse pressed event on the right movement button
        VirtualHmi_Pt_Button_Arr_V[3].setOnMousePressed(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent Right) {
                // Get the mouse button that triggered the event
                MouseButton btn = Right.getButton();

                // Handle different mouse button events
                switch (btn) {
                    // Right likewise writes Command_Down (2), the same value as the Down button.
                    case PRIMARY:
                        // Set UpdateHmi_Pb_Command_Lng_V to Command_Down when the button is pressed
                        UpdateHmi.UpdateHmi_Pb_Command_Lng_V = Command.Command_Pb_CommandType_En.Command_Down.value;
                        break;
                    case SECONDARY:
                        // Secondary button event handling (currently empty)
                        break;
                    case MIDDLE:
                        // Middle button event handling (currently empty)
                        break;
                }
            }
        });

        // Set an event handler for the mouse released event on the right movement button
        VirtualHmi_Pt_Button_Arr_V[3].setOnMouseReleased(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent No_cmd) {
                // Get the mouse button that triggered the event
                MouseButton btn = No_cmd.getButton();

                // Handle different mouse button events
                switch (btn) {
                    case PRIMARY:
                        // Set UpdateHmi_Pb_Command_Lng_V to Command_No when the button is released
                        UpdateHmi.UpdateHmi_Pb_Command_Lng_V = Command.Command_Pb_CommandType_En.Command_No.value;
                        break;
                    case SECONDARY:
                        // Secondary button event handling (currently empty)
                        break;
                    case MIDDLE:
                        // Middle button event handling (currently empty)
                        break;
                }
            }
        });
    }

    /**
 * Handles the functionality to drive to a memory position for the VirtualHmi.
 * Sets an event handler for the action event on the corresponding button.
 * When the button is pressed, the UpdateHmi_Pb_Command_Lng_V is set to Command_Movetosavedposition.
 */
    private static void VirtualHmi_Pt_DrivetoMemoryPosition_M() {
        // Set an action event handler for the button to drive to a memory position
        VirtualHmi_Pt_JFXButton_Arr_V[0].setOnAction((event -> {
            // Set UpdateHmi_Pb_Command_Lng_V to Command_Movetosavedposition when the button is pressed
            UpdateHmi.UpdateHmi_Pb_Command_Lng_V = Command.Command_Pb_CommandType_En.Command_Movetosavedposition.value;
        }));
    }

    /**
 * Initializes the functionality for the VirtualHmi.
 * Sets an event handler for the action event on the corresponding button.
 * When the button is pressed, the UpdateHmi_Pb_Command_Lng_V is set to Command_Initialize.
 */
    private static void VirtualHmi_Pt_Initialize_M()
    {
        // Set an action event handler for the button to initialize the VirtualHmi
        VirtualHmi_Pt_JFXButton_Arr_V[1].setOnAction((event -> {
            // Set UpdateHmi_Pb_Command_Lng_V to Command_Initialize when the button is pressed
            UpdateHmi.UpdateHmi_Pb_Command_Lng_V = Command.Command_Pb_CommandType_En.Command_Initialize.value;
        }));
    }


}
