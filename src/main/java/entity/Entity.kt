package entity

/** Marks a model the API returns as a catalogue entity (an artist, ...). */
interface Entity
