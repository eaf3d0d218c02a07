package com.evvito.stockist.utils;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

import com.evvito.stockist.model.StockistBean;

public class ExcelReaderTest {

	@Test
	public void readsTheStockistsOfEverySheet() {
		List<StockistBean> beanList = new ExcelReader().getStockistBeanList();

		assertEquals(3, beanList.size());
		StockistBean first = beanList.get(0);
		assertEquals("S", first.getTypes());
		assertEquals("ST0001", first.getStockistID());
		assertEquals("850101145678", first.getIc());
		assertEquals("pqqckc*c-c+c!", first.getPassword());
		assertEquals("ahmad@example.com", first.getEmail());
		assertEquals("MY", first.getCountryCode());
		assertEquals("ST0002", beanList.get(1).getStockistID());
		StockistBean third = beanList.get(2);
		assertEquals("M", third.getTypes());
		assertEquals("ST0003", third.getStockistID());
		assertEquals("1234567D", MyUtil.decry(third.getPassword()));
		assertEquals("limwei@example.com", third.getEmail());
		assertEquals("SG", third.getCountryCode());
	}

}
