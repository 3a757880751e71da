package app.logging

/** Same logger as [logging.Logger], under the name `app.logging.Logger`. */
typealias Logger = logging.Logger
