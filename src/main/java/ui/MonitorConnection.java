package ui;

import connection.ConnectECU;
import connection.LinBus;

import hmi.Signal;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.util.Duration;

/**
 * This is the MonitorConnection class. It calculates a connection status based
 * on a fixed interval monitoring signals from ECU.
 */
public class MonitorConnection {

  /**
   * One tick per second; each tick without received data lowers the sample count by one.
   */
  private static final short MonitorConnection_Pt_MONITORING_INTERVAL_ms_Int_V_F = 1000; // 1 sec
  private static boolean MonitorConnection_Pt_HmiRx_Boolean_V = false;
  private static Timeline MonitorConnection_Pt_UpdateRate_Timeline_V;
  /**
   * With a start value of 7, loss is reported on the eighth silent tick: the count reaches 0 after
   * seven ticks and -1 on the eighth.
   */
  private static short MonitorConnection_Pt_SampleCount_Shrt_V = 7;
  private static final short MonitorConnection_Pt_OFFSET_Shrt_V_F = 0;

  protected MonitorConnection() {
    /**
     * KeyFrame: KeyFrame is a frame of the Timeline. KeyFrame Action and
     * KeyFrame Duration are parameters of the KeyFrame. Action Event does the
     * connection check. KeyFrame Duration determines the rate of the check
     */
    MonitorConnection_Pt_UpdateRate_Timeline_V = new Timeline(
        new KeyFrame(Duration.millis(MonitorConnection_Pt_MONITORING_INTERVAL_ms_Int_V_F), /*
                                                                                            * Duration of the frame
                                                                                            */
            ev -> {
              // The flag is consumed and cleared once per tick, so data must be reported again
              // before the next tick to count.
              if (MonitorConnection_Pt_HmiRx_Boolean_V) {
                MonitorConnection_Pt_SampleCount_Shrt_V++; /*- for every one second, if Data received, sample count increments */
                MonitorConnection_Pt_HmiRx_Boolean_V = false;
              } else {
                MonitorConnection_Pt_SampleCount_Shrt_V--; /*-for every one second, if Data not received, sample count decrements*/
              }
              // Zero still counts as connected; only a negative count ends monitoring.
              if (MonitorConnection_Pt_SampleCount_Shrt_V < MonitorConnection_Pt_OFFSET_Shrt_V_F) {
                /*- Alert to be generated when connection is lost. */
                if (LinBus.comsession == LinBus.LinBus_Pb_BusSession_en.HMISESSION ||
                    LinBus.comsession == LinBus.LinBus_Pb_BusSession_en.PROGRAMMINGSESSION ||
                    LinBus.comsession == LinBus.LinBus_Pb_BusSession_en.READPARAMETERS) {
                  /*
                   * disconnect the connection and the status information sent from Ecu is stopped
                   * as well.
                   */
                  ConnectECU.ConnectECU_Pb_DisconnectECU_M();

                  /* Alert to HMI. */
                  UpdateHmi.UpdateHmi_Pb_ErrorDisplay_JFXTextArea
                      .setText(Signal.Signal_Pb_ErrorTable_Stg_a_V[11]);
                  UpdateHmi.UpdateHmi_Pb_SetErrorTooltip_M(
                      Signal.Signal_Pb_ErrorTable_Stg_a_V[11]);
                }
                // The timer stops in every session, but the disconnect and the error message
                // happen only in the three sessions listed above.
                MonitorConnection_Pt_StopMonitoringTimer_M();
              }
            }));
    MonitorConnection_Pt_UpdateRate_Timeline_V.setCycleCount(Timeline.INDEFINITE); /*
                                                                                    * Count for the timeline - INDEFINITE
                                                                                    * - time line will run until
                                                                                    * timeline.stop is called
                                                                                    */

  }

  /*
   * MonitorConnection_Pb_SetHmiRxStatus_M(boolean val) - Timeline will update the
   * connection status if this method is called externally every one second
   */
  public static void MonitorConnection_Pb_SetHmiRxStatus_M(boolean val) {
    // Each true call resets the count to 7 through the start method, so while data keeps arriving
    // the count stays near 7. A false call stops the timer without any alert.
    MonitorConnection_Pt_HmiRx_Boolean_V = val;
    if (val) {
      MonitorConnection_Pt_StartMonitoringTimer_M();
    } else {
      MonitorConnection_Pt_StopMonitoringTimer_M();
    }
  }

  /*
   * MonitorConnection_Pt_StartMonitoringTimer_M() - starts Timeline for values
   * calculations
   */
  private static void MonitorConnection_Pt_StartMonitoringTimer_M() {
    MonitorConnection_Pt_SampleCount_Shrt_V = 7;
    MonitorConnection_Pt_UpdateRate_Timeline_V.play();
  }

  /*
   * MonitorConnection_Pt_StopMonitoringTimer_M() - stops Timeline
   */
  private static void MonitorConnection_Pt_StopMonitoringTimer_M() {
    MonitorConnection_Pt_UpdateRate_Timeline_V.stop();
  }
}
