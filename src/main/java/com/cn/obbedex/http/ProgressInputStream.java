/*
 * Wraps an InputStream and reports the running count of bytes read to a ProgressCallback after
 * every read that returns data. A negative total means the size is unknown. In that case each read
 * reports -1 for all three values and the count never advances.
 */
package com.cn.obbedex.http;

import java.io.IOException;
import java.io.InputStream;

/**
 * 包装输入流
 * 多传入一个进度回调接口和总进度，在读的同时计算当前流读到的进度，并且回调进度
 * 
 */

public class ProgressInputStream extends InputStream {
	private final InputStream stream;
	private final ProgressCallback listener;
	private long total;
	private long totalRead;
	
	
	ProgressInputStream(InputStream stream,ProgressCallback listener,long total){
		this.stream = stream;
		this.listener = listener;
		this.total = total;
	}
	
	/**
	 * 
	 * 重写进度读取方法
	 * 
	 * Reads a single byte from the wrapped stream and returns it as an integer in the
	 * range from 0 to 255. Returns -1 if the end of the stream has been reached.
	 * 
	 * @throws IOException
	 *             if the wrapped stream throws
	 * 
	 * @see #close
	 */

	@Override
	public int read() throws IOException {
		int written = (int) this.stream.read();
		if(this.total < 0){
			this.listener.onProgressChanged(-1, -1, -1);
			return written;
		}
		// End of stream (-1) triggers no callback and leaves totalRead unchanged.
		if (written >= 0) {
			totalRead++;
			this.listener.onProgressChanged(totalRead, total, totalRead*1.0f/total);
		}
		return written;
	}
	
	@Override
	public int read(byte[] buffer,int byteOffset,int byteCount) throws IOException{
		int len = (int)this.stream.read(buffer,byteOffset,byteCount);
		if(this.total < 0){
			this.listener.onProgressChanged(-1, -1, -1);
			return len;
		}
		// For example, with total 1000, reads of 600 and then 400 report 0.6 and then 1.0. The
		// final -1 read adds nothing.
		if(len >= 0){
			totalRead += len;
			this.listener.onProgressChanged(totalRead, total, totalRead*1.0f/total);
		}
		return len;
	}

	@Override
	public void close() throws IOException {
		if (this.stream != null) {
			this.stream.close();
		}
	}
}
