package net.solvevex.plum.interaction.annotation.parameter;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DateParameterTest {

    static void take(@DateParameter Date date) {
    }

    @Test
    public void defaultFormatKeepsAnAfternoonTime() throws Exception {
        DateParameter parameter = (DateParameter) DateParameterTest.class.getDeclaredMethod("take", Date.class)
                .getParameterAnnotations()[0][0];
        SimpleDateFormat format = new SimpleDateFormat(parameter.format());
        Date afternoon = new GregorianCalendar(2024, 0, 2, 15, 30, 0).getTime();
        assertEquals(afternoon, format.parse(format.format(afternoon)));
    }
}
