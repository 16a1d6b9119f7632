/*
 * Shows JavaFX open and save dialogs owned by the stage kept in Ui, starting in the user's home
 * directory. Each method publishes the chosen path through a public static field that callers read
 * after it returns. The open dialog sets the source location and the save dialog sets the
 * destination location. Cancelling either dialog sets its field to null, so readers must check for
 * null.
 */
package filehandling;

import java.io.File;

import javafx.stage.FileChooser;

import ui.Ui;

public class FileHandling {
    
    public static String FileHandling_Pb_srclocation_Stg_V = null;
    public static String FileHandling_Pb_deslocation_Stg_V = null;   
    private static final String FileHandling_Pt_CurrDirectory_Stg_V_F = System.getProperty("user.home");
    private static final String FileHandling_Pt_UPLOADFILETITLE_Stg_V_F = "Upload File";
    private static final String FileHandling_Pt_SAVEFILETITLE_Stg_V_F = "Save File";
    
    public static void FileHandling_Pb_GetFileLocation_M(){
        FileChooser chooser = new FileChooser();
        chooser.setTitle(FileHandling_Pt_UPLOADFILETITLE_Stg_V_F);
        chooser.setInitialDirectory(new File(FileHandling_Pt_CurrDirectory_Stg_V_F));
        File actionDialog = chooser.showOpenDialog(Ui.Ui_Pb_UiStage_Stg_V);
            if (actionDialog != null){
                FileHandling_Pb_srclocation_Stg_V = actionDialog.getPath();
            }else{
                FileHandling_Pb_srclocation_Stg_V = null;
            }
    }
    
    public static void FileHandling_Pb_SetFileLocation_M(String fileextension){
        FileChooser chooser = new FileChooser();
        chooser.setTitle(FileHandling_Pt_SAVEFILETITLE_Stg_V_F);
        chooser.setInitialDirectory(new File(FileHandling_Pt_CurrDirectory_Stg_V_F));
        File actionDialog = chooser.showSaveDialog(Ui.Ui_Pb_UiStage_Stg_V);
            if (actionDialog != null){
                String path = actionDialog.getAbsolutePath();
                // Appends the extension unless the path already ends with it: with ".txt", "log"
                // becomes "log.txt" and "log.txt" stays as it is; the check is case-sensitive, so
                // "log.TXT" becomes "log.TXT.txt".
                FileHandling_Pb_deslocation_Stg_V = path.endsWith(fileextension) ? path : path + fileextension;
            }else{
                FileHandling_Pb_deslocation_Stg_V = null;
            }
    }
}
