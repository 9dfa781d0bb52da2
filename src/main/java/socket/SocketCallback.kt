package socket

import io.crossbar.autobahn.websocket.WebSocketConnectionHandler

/** What PgSocketManager reports from its socket: onOpen, onMessage (text) and onClose. */
open class SocketCallback : WebSocketConnectionHandler()
