// Stand-in for the game's server: one tab-separated request line over a socket, one answer line back.
package com.athena.server;

import java.io.*;
import java.net.*;
import java.util.*;

public class GameServer extends Thread {

	private final Map<String, String> accounts = new HashMap<>();
	private final ServerSocket serverSocket;

	public GameServer(int port) throws IOException {
		serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		setDaemon(true);
	}

	@Override
	public void run() {
		while (true) {
			try (Socket client = serverSocket.accept()) {
				String[] request = new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8")).readLine().split("\t", -1);
				String name = request[1], secret = request[2], answer;
				if (request[0].equals("register")) {
					answer = name.isEmpty() || accounts.putIfAbsent(name, secret) != null ? "NO The name is empty or taken" : "OK Registered " + name;
				} else if (name.matches("[13]") ? secret.isEmpty() : !secret.equals(accounts.get(name))) {
					answer = "NO Wrong name, password or token";
				} else {
					answer = "OK Welcome " + name + " to game " + request[5] + ", " + request[6];
				}
				client.getOutputStream().write((answer + "\n").getBytes("UTF-8"));
			} catch (IOException e) {
				return;
			}
		}
	}
}
