/*
 * Stand-in for the platform SDK's weather data: a type only, as the game's weather callback
 * names it and never reads it.
 */
package jp.co.ixrorio.hcsdk.api;

public class DataWeather {

	public class Response {
	}
}
