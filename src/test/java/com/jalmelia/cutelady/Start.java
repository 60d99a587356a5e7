package com.jalmelia.cutelady;

import org.junit.Test;

// The start: MainActivityTest's setUp runs the service stand-in on stubs/videos.json (or -Ddata=FILE)
// and launches MainActivity; this prints the rows the screen shows. Run: mvn -q test -Dtest=Start#start
public class Start extends MainActivityTest {
	@Test
	public void start() {
		// setUp has already loaded the rows; this only prints them.
		System.out.print(rows(true));
	}
}
