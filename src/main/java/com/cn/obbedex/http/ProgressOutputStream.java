/*
 * Wraps an OutputStream and reports the running count of bytes written to a ProgressCallback after
 * each write. It uses the same negative-total convention: -1 for every value and no counting.
 * Bytes always reach the wrapped stream before the callback fires.
 */
package com.cn.obbedex.http;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 进度输出流类
 * 包装输出流，新增一个总进度字段，和回调函数实例
 * 
 * 
 */

class ProgressOutputStream extends OutputStream {
	private final OutputStream stream ;
	private final ProgressCallback listener;
	private long total;
	private long totalWritten;
	
	
	ProgressOutputStream(OutputStream output,ProgressCallback listener,long total){
		this.stream = output;
		this.listener = listener;
		this.total = total;
	}
	
	@Override
	public void write(byte[] buffer, int offset, int count) throws IOException {
		stream.write(buffer,offset,count);
		if(this.total < 0){
			this.listener.onProgressChanged(-1, -1, -1);
			return;
		}
		// The amount added is count capped at buffer.length. For example, count 100 from a
		// 4096-byte buffer adds 100, so with total 400 the callback reports 0.25.
		if(count < buffer.length){
			this.totalWritten += count;
		}else{
			this.totalWritten += buffer.length;
		}
		this.listener.onProgressChanged(totalWritten, total, totalWritten*1.0f/total);
	}
	
	@Override
	public void write(int oneByte) throws IOException{
		stream.write(oneByte);
		if(this.total < 0){
			this.listener.onProgressChanged(-1, -1, -1);
			return;
		}
		totalWritten++;
		this.listener.onProgressChanged(totalWritten, total, totalWritten*1.0f/total);
	}
	
	@Override
	  public void close() throws IOException {
	    if (this.stream != null) {
	      this.stream.close();
	    }
	  }
		  
	@Override
	  public void flush() throws IOException {
	    if (this.stream != null) {
	      this.stream.flush();
	    }
	  }
}
