/*
 * An Android AsyncTask that downloads XML from a URL, parses it with a SAX ContentHandler supplied
 * by a subclass, and wraps the outcome in a WSResult. doInBackground runs doExecute and then
 * handleResponse on the worker thread. onPostExecute runs on the UI thread and forwards the
 * result's status, method and params to the single listener set by registerListener. Subclasses
 * supply the URL, the handler, the method id, and the data that getData returns after parsing.
 */
package com.ls.ws.common;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;

public abstract class BaseXmlTask extends AsyncTask<String, Integer, WSResult> {

	
	private static final String TAG = BaseXmlTask.class.getSimpleName();
	
	
	private Map<String, String> params;
	/**
	 * Only one listener is held, and registering again replaces it. onPostExecute calls it
	 * directly, so it has to be registered before the task completes.
	 */
	private ITaskListener taskListener;
	
	
	public BaseXmlTask(Map<String, String> theParams) {
		this.params = theParams;
	}
	
	
	public abstract Object getData();
	
	public abstract String getUrl();

	public abstract void handleResponse(WSResult theWSResult);

	public abstract IWSMethod getWsMethod();

	public abstract ContentHandler getContentHandler();
	
	
	public void registerListener(ITaskListener theTaskListener) {
		this.taskListener = theTaskListener;
	}
	
	/**
	 * Looks up the params map under theParam.toString(), not its intValue, and yields null for an
	 * absent key.
	 */
	protected String getParam(IMethodParams theParam) {
		return params.get(theParam.toString());
	}

	@Override
	protected WSResult doInBackground(String... arg0) {
		// handleResponse receives the result on the worker thread, before onPostExecute runs.
		WSResult aResult = doExecute();
		handleResponse(aResult);
		return aResult;
	}

	@Override
	protected void onPostExecute(WSResult theWSResult) {
		taskListener.onPostExecuteTask(theWSResult.getResult(), theWSResult.getWsMethod(), theWSResult.getParams(), "...");
	}

	private Map<String, String> getParams() {
		return params;
	}

	
	protected WSResult doExecute() {
		WSResult aResult;
		try {
			URL aUrl = new URL(getUrl());
			SAXParserFactory aFactory = SAXParserFactory.newInstance();
			aFactory.setNamespaceAware(true);
			SAXParser aParser = aFactory.newSAXParser();
			XMLReader aXR = aParser.getXMLReader();
			// Keep external entities out of the parsed feed where the parser allows it
			try {
				aXR.setFeature("http://xml.org/sax/features/external-general-entities", false);
				aXR.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXNotRecognizedException | SAXNotSupportedException ignored) {
			}
			aXR.setContentHandler(getContentHandler());
			// The stream is closed whether the parse succeeds or throws.
			try (InputStream aStream = aUrl.openStream()) {
				aXR.parse(new InputSource(aStream));
			}

			// getData is read only after the parse has returned, so the handler has already seen
			// the whole document.
			aResult = WSResult.createSuccessResult(getWsMethod(), getParams(),
					                               getData());
		} catch (MalformedURLException ex) {
			// Each caught exception maps to one WSFailureType with null data.
			// MalformedURLException is an IOException, so Java requires its catch to come before
			// the IOException one.
			aResult = WSResult.createFailureResult(getWsMethod(), getParams(), 
                                                   WSFailureType.MALFORMED_URL_EXCEPTION);
		} catch (SAXException ex) {
			aResult = WSResult.createFailureResult(getWsMethod(), getParams(), 
                                                   WSFailureType.SAX_EXCEPTION);
		} catch (IOException ex) {
			aResult = WSResult.createFailureResult(getWsMethod(), getParams(), 
                    				               WSFailureType.IO_EXCEPTION);
		} catch (ParserConfigurationException ex) {
			aResult = WSResult.createFailureResult(getWsMethod(), getParams(), 
                                                   WSFailureType.PARSER_CONFIGURATION_EXCEPTION);
		}
		return aResult;
	}
	
}
