/*
 * SocketFactory wrapper that lets the delegate create each socket and then marks it for Android
 * TrafficStats accounting. Every overload sets the calling thread's stats tag to 1 and tags the
 * new socket with it before returning it.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.net.TrafficStats;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.SocketFactory;

public final class TaggingSocketFactory extends SocketFactory {
    private final SocketFactory delegate;

    public TaggingSocketFactory(final SocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Socket createSocket() throws IOException {
        final Socket socket = delegate.createSocket();
        // The tag must be set on the thread before tagSocket, which copies the thread's current
        // tag onto the socket; the thread tag stays set after this method returns.
        TrafficStats.setThreadStatsTag(1);
        TrafficStats.tagSocket(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(final String host, final int port) throws IOException {
        // The delegate returns this socket already connected, so it is tagged after connecting;
        // only the no-argument createSocket() is tagged before any connect.
        final Socket socket = delegate.createSocket(host, port);
        TrafficStats.setThreadStatsTag(1);
        TrafficStats.tagSocket(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(final String host, final int port, final InetAddress localAddress, final int localPort)
            throws IOException {
        final Socket socket = delegate.createSocket(host, port, localAddress, localPort);
        TrafficStats.setThreadStatsTag(1);
        TrafficStats.tagSocket(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(final InetAddress host, final int port) throws IOException {
        final Socket socket = delegate.createSocket(host, port);
        TrafficStats.setThreadStatsTag(1);
        TrafficStats.tagSocket(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(final InetAddress address, final int port, final InetAddress localAddress, final int localPort)
            throws IOException {
        final Socket socket = delegate.createSocket(address, port, localAddress, localPort);
        TrafficStats.setThreadStatsTag(1);
        TrafficStats.tagSocket(socket);
        return socket;
    }
}
