/*
 * Checks that ExcelReader collects the stockists of every configured sheet in sheet order, and
 * that it fails when the sheet-count setting names more sheets than the workbook holds.
 */
package com.evvito.stockist.utils;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Properties;

import org.junit.Test;

import com.evvito.stockist.model.PropBean;
import com.evvito.stockist.model.StockistBean;

public class ExcelReaderTest {

	@Test
	public void readsTheStockistsOfEverySheet() throws Exception {
		List<StockistBean> beanList = new ExcelReader().getStockistBeanList();

		assertEquals(4, beanList.size());
		StockistBean first = beanList.get(0);
		assertEquals("S", first.getTypes());
		assertEquals("ST0001", first.getStockistID());
		assertEquals("850101145678", first.getIc());
		assertEquals("pqqckc*c-c+c!", first.getPassword());
		assertEquals("ahmad@example.com", first.getEmail());
		assertEquals("MY", first.getCountryCode());
		assertEquals("ST0002", beanList.get(1).getStockistID());
		// Index 2 is ST0004 and index 3 is ST0003, because rows are taken sheet by sheet and not
		// sorted by ID.
		assertEquals("ST0004", beanList.get(2).getStockistID());
		assertEquals("K123456", MyUtil.decry(beanList.get(2).getPassword()));
		StockistBean third = beanList.get(3);
		assertEquals("M", third.getTypes());
		assertEquals("ST0003", third.getStockistID());
		assertEquals("1234567D", MyUtil.decry(third.getPassword()));
		assertEquals("limwei@example.com", third.getEmail());
		assertEquals("SG", third.getCountryCode());
	}

	@Test(expected = IndexOutOfBoundsException.class)
	public void failsWhenTheWorkbookHoldsFewerSheetsThanTheSettings() throws Exception {
		// Called before the static prop field is read through reflection; file.total.sheet is then
		// raised to 3, one more sheet than the workbook holds.
		PropBean.getFileTotalSheet();
		Field field = PropBean.class.getDeclaredField("prop");
		field.setAccessible(true);
		Properties prop = (Properties) field.get(null);
		prop.setProperty("file.total.sheet", "3");
		try {
			new ExcelReader().getStockistBeanList();
		} finally {
			// Restored in finally because the Properties object is static and is shared with the
			// other tests running in the same JVM.
			prop.setProperty("file.total.sheet", "2");
		}
	}

}
