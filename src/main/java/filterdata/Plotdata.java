/*
 * Builds the diagnosis chart inside a given StackPane and connects the page's controls to it.
 * Turning on toggle button 0 starts a 40 ms Timeline that, on every tick, samples voltage and
 * current through FilterDataHmi. Each tick plots the samples against a time label, shows them in
 * labels 0 and 1 and appends them to logging lists; turning the toggle off stops the timeline.
 * Buttons 0 and 1 ask for a save location and write the logged voltage or current as text. All
 * state is static, so each new instance rewires the same series, lists and counter.
 */
package filterdata;

import com.jfoenix.controls.JFXButton;
import com.jfoenix.controls.JFXToggleButton;

import conversion.DataConversion;

import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javafx.animation.Animation;
import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.scene.chart.CategoryAxis;
import javafx.scene.chart.MultiAxisChart;
import javafx.scene.chart.MultiAxisLineChart;
import javafx.scene.chart.NumberAxis;
import javafx.scene.control.Label;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Paint;
import javafx.scene.text.Font;
import javafx.util.Duration;

/**
 * Class: Plotdata
 * Description: Class containing functions that assist to draw the elements on the Chart on the Diagnosis Page.
 */

public class Plotdata {
    
    private static JFXButton[] Plotdata_Pt_Diagnosis_JFXBtn_V_a = null; 
    private static JFXToggleButton[] Plotdata_Pt_Diagnosis_JFXTBtn_V_a=null;
    private static Label[] Plotdata_Pt_Diagnosis_Lbl_V_a = null;
    private static StackPane Plotdata_Pt_Diagnosis_StackPn_V = null;
    /**
     * The two series are created once and reused: each start clears them and each tick appends to
     * them.
     */
    private static MultiAxisChart.Series<Number, Number> Plotdata_Pt_Currentlegend_V = new MultiAxisChart.Series<>();
    private static MultiAxisChart.Series<Number,Number> Plotdata_Pt_Voltagelegend_V = new MultiAxisChart.Series<>();
    /**
     * Logging lists for the save buttons get one entry each per tick, so all three keep the same
     * length. They are never cleared, so later recordings are appended after earlier ones.
     */
    private static ArrayList<Float> Plotdata_Pt_Voltagedata_V_alst=new ArrayList<Float>();
    private static ArrayList<Float> Plotdata_Pt_Currentdata_V_alst=new ArrayList<>();
    private static ArrayList<Float> Plotdata_Pt_Timedata_V_alst=new ArrayList<Float>();
    /**
     * Elapsed recording time in seconds, used for the x labels; it is reset to 0 when recording
     * stops.
     */
    private static float Plotdata_Pt_Counter_Fl_V=0.0f;
    private static final short Plotdata_Pt_Plot_TIMER_ms_Shrt_V_F=40;//Millisec 
    private static Timeline Plotdata_Pt_UpdateRate_Timeline_V;    
    /**
     * At most 100 points per series stay on the chart, which at 0.04 s per point is a 4 s window.
     */
    static final short Plotdata_Pt_WINDOW_SIZE_Shrt_V_F = 100;
    /**
     * Time step added per tick; it matches the 40 ms timer, so the counter tracks seconds at the
     * nominal rate.
     */
    static final float Plotdata_Pt_OFFSETTIME_Fl_V_F = 0.04f;
   
    public Plotdata(StackPane Plotdata_Diagnose_StackPn,
                    JFXButton[] Plotdata_Pt_Diagnosis_JFXBtn_a,
                    JFXToggleButton[] Plotdata_Pt_Diagnosis_JFXTBtn_a,
                    Label []Plotdata_Pt_Diagnosis_Lbl_a){     
        
        // These fields must be set before the setup calls below, which read them: the chart needs
        // the pane, the toggle listener needs the toggle and labels, and the save handlers need
        // the buttons.
        Plotdata_Pt_Diagnosis_JFXTBtn_V_a = Plotdata_Pt_Diagnosis_JFXTBtn_a;
        Plotdata_Pt_Diagnosis_JFXBtn_V_a = Plotdata_Pt_Diagnosis_JFXBtn_a;
        Plotdata_Pt_Diagnosis_Lbl_V_a = Plotdata_Pt_Diagnosis_Lbl_a;
        Plotdata_Pt_Diagnosis_StackPn_V = Plotdata_Diagnose_StackPn;
        Plotdata_Pt_SetChart_M();
        Plotdata_Pt_EnablePlotting_M();       
        Plotdata_Pt_SaveVoltage_M();        
        Plotdata_Pt_SaveCurrent_M();

    }
    
    private static void Plotdata_Pt_SetChart_M(){
                
        // A category axis places x values by their string label in insertion order, so time labels
        // are evenly spaced whatever their numbers.
        CategoryAxis timeaxis = new CategoryAxis(); // x-axis      
        // Bounds 0 to 20 with ticks of 5; auto-ranging is turned on below, so the data range
        // replaces these bounds.
        NumberAxis Voltaxis = new NumberAxis(0,20,5); // y-axis
        NumberAxis Currentaxis = new NumberAxis(0,20,5);
        
        timeaxis.setLabel("Time [s]");        
        timeaxis.setAnimated(false);
        timeaxis.tickLabelFontProperty().set(Font.font(15)); 
        timeaxis.setTickLabelFill(Paint.valueOf("#ffffff"));
        
        Voltaxis.setLabel("Voltage [V]");
        Voltaxis.setAnimated(false);
        Voltaxis.tickLabelFontProperty().set(Font.font(15)); 
        Voltaxis.setTickLabelFill(Paint.valueOf("#ffffff"));
        Voltaxis.setAutoRanging(true);
        
        Currentaxis.setLabel("Current [A]");
        Currentaxis.setAnimated(false);
        Currentaxis.tickLabelFontProperty().set(Font.font(15)); 
        Currentaxis.setTickLabelFill(Paint.valueOf("#ffffff"));
        Currentaxis.setAutoRanging(true);
        
        MultiAxisLineChart chart = new MultiAxisLineChart<>(timeaxis, Voltaxis, Currentaxis);
        
        chart.setPrefSize(900, 500);
        chart.setMinSize(900, 500);
        chart.setMaxSize(900, 500);
        
        Plotdata_Pt_Currentlegend_V.setName("Current [A]");
        Plotdata_Pt_Voltagelegend_V.setName("Voltage [V]");
                
        chart.getData().addAll(Plotdata_Pt_Voltagelegend_V, Plotdata_Pt_Currentlegend_V);
            
        chart.getY1Axis().lookup(".axis-label").setStyle("-fx-label-padding: 25 0 0 0;"); //DISTANCE FROM AXIS
        chart.getY2Axis().lookup(".axis-label").setStyle("-fx-label-padding: 5 0 0 0;");
        Plotdata_Pt_Diagnosis_StackPn_V.getChildren().add(chart);                
    }    
    
    private static void Plotdata_Pt_EnablePlotting_M(){        
        Plotdata_Pt_Diagnosis_JFXTBtn_V_a[0].selectedProperty().addListener((observable, oldValue, newValue) -> {
        // Starting clears both series and resets the labels, then builds a fresh timeline; the
        // counter is not reset here, since stopping already set it to 0.
        if (newValue) {
            Plotdata_Pt_Currentlegend_V.getData().clear();
            Plotdata_Pt_Voltagelegend_V.getData().clear();
            
            Plotdata_Pt_Diagnosis_Lbl_V_a[0].setText(" --- ");
            Plotdata_Pt_Diagnosis_Lbl_V_a[1].setText(" --- "); 
            Plotdata_Pt_UpdateRate_Timeline_V = new Timeline(
                new KeyFrame(Duration.millis(Plotdata_Pt_Plot_TIMER_ms_Shrt_V_F),
                    ev -> {
                         // The extra value selects the y-axis: 0 = voltage, 1 = current
                         Plotdata_Pt_Voltagelegend_V.getData().add(new MultiAxisChart.Data((String.format("%.02f", Plotdata_Pt_Counter_Fl_V)),
                             FilterDataHmi.FilterDataHmi_Pd_GetVoltageValue_Fl_M(),0));
                         Plotdata_Pt_Currentlegend_V.getData().add(new MultiAxisChart.Data(String.format("%.02f", Plotdata_Pt_Counter_Fl_V), 
                            FilterDataHmi.FilterDataHmi_Pd_GetCurrentValue_Fl_M(),1));                     
                                  
                        // Voltage and current are fetched again for the log and labels rather than
                        // reusing the plotted values; each fetch converts the current raw value.
                        Plotdata_Pt_Voltagedata_V_alst.add(FilterDataHmi.FilterDataHmi_Pd_GetVoltageValue_Fl_M());
                        Plotdata_Pt_Currentdata_V_alst.add(FilterDataHmi.FilterDataHmi_Pd_GetCurrentValue_Fl_M()); 
                        
                        Plotdata_Pt_Diagnosis_Lbl_V_a[0].setText(String.format("%.02f",FilterDataHmi.FilterDataHmi_Pd_GetVoltageValue_Fl_M()));
                        Plotdata_Pt_Diagnosis_Lbl_V_a[1].setText(String.format("%.02f", FilterDataHmi.FilterDataHmi_Pd_GetCurrentValue_Fl_M()));                         
                        // The time is rounded to two decimals, passed through the decimal-replace
                        // conversion and parsed back, so the log holds the rounded label value.
                        // For example, a counter slightly off 0.12 after repeated float additions
                        // is stored as 0.12.
                        Plotdata_Pt_Timedata_V_alst.add(DataConversion.DataConversion_Pb_StringtoFloat_Float_M(DataConversion.DataConversion_Pb_DecimalReplace_Stg_M(String.format("%.02f", Plotdata_Pt_Counter_Fl_V))));
                        // The first tick is labelled 0.00, the second 0.04, and the 26th 1.00.
                        Plotdata_Pt_Counter_Fl_V = Plotdata_Pt_Counter_Fl_V + Plotdata_Pt_OFFSETTIME_Fl_V_F;  
                                                                       
                        // Checked after adding, so once a series reaches 101 points the oldest is
                        // removed and 100 remain; one removal per tick keeps the window fixed.
                        if (Plotdata_Pt_Currentlegend_V.getData().size() > Plotdata_Pt_WINDOW_SIZE_Shrt_V_F )
                            Plotdata_Pt_Currentlegend_V.getData().remove(0);// For bounded axis movement
                        if (Plotdata_Pt_Voltagelegend_V.getData().size() > Plotdata_Pt_WINDOW_SIZE_Shrt_V_F )
                            Plotdata_Pt_Voltagelegend_V.getData().remove(0);// For bounded axis movement
                        
                        }                                
                    )
            );
        
            // INDEFINITE keeps the timeline ticking until the stop branch below stops it.
            Plotdata_Pt_UpdateRate_Timeline_V.setCycleCount(Animation.INDEFINITE);
            Plotdata_Pt_UpdateRate_Timeline_V.play(); 
            Plotdata_Pt_Diagnosis_JFXTBtn_V_a[0].setText("Recording....");
            }
        else {
            // Stopping freezes the chart. Apart from dropping the oldest point of each series, the
            // plotted data stays visible until the next start clears it.
            Plotdata_Pt_UpdateRate_Timeline_V.stop();

            Plotdata_Pt_Currentlegend_V.getData().remove(0);
            Plotdata_Pt_Voltagelegend_V.getData().remove(0);
            
            Plotdata_Pt_Diagnosis_Lbl_V_a[0].setText(" --- ");
            Plotdata_Pt_Diagnosis_Lbl_V_a[1].setText(" --- ");
       
            // Resetting the counter makes the next recording's labels start at 0.00 again. The
            // logging lists keep earlier samples, so saved time values restart from 0 partway
            // through a file.
            Plotdata_Pt_Counter_Fl_V=0;
            Plotdata_Pt_Diagnosis_JFXTBtn_V_a[0].setText("Record Data");
            }
        });
    }   
    
    private static void Plotdata_Pt_SaveVoltage_M(){
        Plotdata_Pt_Diagnosis_JFXBtn_V_a[0].setOnAction(
            (event) -> {
                // The save dialog blocks until closed and sets the destination path, or null on
                // cancel; the write method then writes nothing for null.
                filehandling.FileHandling.FileHandling_Pb_SetFileLocation_M(".txt");
                try {
                    Plotdata_Pt_WriteVoltageToFile_M();
                } catch (NumberFormatException | IOException e1) {
                    e1.printStackTrace();
                    System.out.println(e1);
                }           
            }                
        );
    }
    
    private static void Plotdata_Pt_SaveCurrent_M(){
        Plotdata_Pt_Diagnosis_JFXBtn_V_a[1].setOnAction(
            (event) -> {  
                // Same flow as the voltage button, writing the current log instead.
                filehandling.FileHandling.FileHandling_Pb_SetFileLocation_M(".txt");
                try {

                    Plotdata_Pt_WriteCurrentToFile_M();
                } catch (NumberFormatException | IOException e1) {
                    e1.printStackTrace();
                }
            }
        );    
    }    
    
    /**
     * Writes a header with the save date and time, then one line per logged sample pairing the
     * time list with the voltage list, for example "0.04 [sec]  : 12.5 [V] ".
     */
    private static void Plotdata_Pt_WriteVoltageToFile_M() throws IOException{
        if(filehandling.FileHandling.FileHandling_Pb_deslocation_Stg_V!=null){
            Date date = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");      
            SimpleDateFormat formatter_1 = new SimpleDateFormat("HH:mm:ss");
            
                
            // The loop bound comes from the voltage list; the time list has the same length
            // because both get one entry per tick.
            final int size = Plotdata_Pt_Voltagedata_V_alst.size();        
            // PrintWriter on a path name creates or truncates the file. If the file cannot be
            // opened, a FileNotFoundException, which is an IOException, reaches the button handler
            // and is printed.
            PrintWriter writer = new PrintWriter(filehandling.FileHandling.FileHandling_Pb_deslocation_Stg_V);
            writer.println("---------------------------------------------------------------------------------");
            writer.println("--  Data: Voltage [V] -----------------------------------------------------------");
            writer.println("--  Time: "+formatter_1.format(date)+"---------------------------------------");
            writer.println("--  Date: "+formatter.format(date)+"-----------------------------------------");
            writer.println("---------------------------------------------------------------------------------");
            writer.println();
            writer.println();
            writer.println("---------------------------------------------------------------------------------");
            writer.println("-------------------------!!!!!Do Not Modify this File!!!!!-----------------------");
            writer.println("---------------------------------------------------------------------------------");
            writer.println();
            writer.println();
            writer.println(); 
            writer.println(); 
            for(int num=0;num<size;num++)
                writer.println(Plotdata_Pt_Timedata_V_alst.get(num)+" [sec] "+" : "+Plotdata_Pt_Voltagedata_V_alst.get(num)+" [V] ");            
            writer.close();
        }
    }
    
    /**
     * Same layout as the voltage file, with current values and [A] units.
     */
    private static void Plotdata_Pt_WriteCurrentToFile_M() throws IOException{   
        if(filehandling.FileHandling.FileHandling_Pb_deslocation_Stg_V!=null){
            Date date = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");  
            SimpleDateFormat formatter_1 = new SimpleDateFormat("HH:mm:ss");
            
                
            final int size = Plotdata_Pt_Currentdata_V_alst.size();
            PrintWriter writer = new PrintWriter(filehandling.FileHandling.FileHandling_Pb_deslocation_Stg_V);      
            writer.println("---------------------------------------------------------------------------------");
            writer.println("--  Data: Current [A] -----------------------------------------------------------");
            writer.println("--  Time: "+formatter_1.format(date)+"---------------------------------------");
            writer.println("--  Date: "+formatter.format(date)+"-----------------------------------------");
            writer.println("---------------------------------------------------------------------------------");
            writer.println();
            writer.println();
            writer.println("---------------------------------------------------------------------------------");
            writer.println("-------------------------!!!!!Do Not Modify this File!!!!!-----------------------");
            writer.println("---------------------------------------------------------------------------------");
            writer.println();
            writer.println();
            writer.println(); 
            writer.println(); 
            for(int num=0;num<size;num++)
                writer.println(Plotdata_Pt_Timedata_V_alst.get(num)+" [sec] "+" : "+Plotdata_Pt_Currentdata_V_alst.get(num)+" [A] ");            
            writer.close();
        }
    }        
}
