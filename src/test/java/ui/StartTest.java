/*
 * Checks that the window shows the default value in every parameter field and that
 * ~/Parameters.bin exists afterwards; on the first start in the JVM, start deletes that file
 * beforehand, so the defaults come from the program itself.
 */
package ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

import com.jfoenix.controls.JFXTextField;

/** The window opens with the default parameters and makes ~/Parameters.bin. */
public class StartTest extends UiTestSupport {

	@Test
	public void startShowsDefaultParametersAndCreatesTheParameterFile() throws Exception {
		File parameters = new File(System.getProperty("user.home"), "Parameters.bin");
		start(false);
		// One expected value for each entry of PARAMETER_FIELDS, in the same order.
		String[] expected = { "9.5", "16.0", "9.0", "15.5", "8.2", "3.0", "7.2", "90", "10", "30", "200", "20", "40",
				"300", "28", "28", "28", "300", "300" };
		for (int i = 0; i < PARAMETER_FIELDS.length; i++) {
			JFXTextField field = node(PARAMETER_FIELDS[i] + "_JFXTFld");
			assertEquals(expected[i], fx(field::getText), PARAMETER_FIELDS[i]);
		}
		// The file is created by the start, since start(false) deletes it before the first start.
		assertTrue(parameters.exists());
	}
}
